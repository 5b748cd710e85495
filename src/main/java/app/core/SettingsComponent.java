package app.core;

/**
 * Injector of RedeemInvestmentDetailFragment, which HiltFragmentBaseB reaches through its fragment
 * component.
 */
public interface SettingsComponent {
  void injectRedeemInvestmentDetailFragment(RedeemInvestmentDetailFragment redeemInvestmentDetailFragment);
}
