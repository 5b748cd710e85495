package app.core;

/**
 * Injector of RedeemInvestmentDetailFragment: the fragment component that HiltFragmentBaseB
 * gets from its component manager injects the fragment through it.
 */
public interface SettingsComponent {
    void injectRedeemInvestmentDetailFragment(RedeemInvestmentDetailFragment fragment);
}
