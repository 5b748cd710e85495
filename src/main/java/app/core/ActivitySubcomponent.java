/*
 * Abstract activity-level injection component. A concrete subclass, returned by
 * ActivitySubcomponentBuilder.build(), supplies every method. Through the Hilt interfaces it
 * implements, the runtime asks it for the activity's default ViewModel factory and for the builder
 * of fragment components, so an activity's fragments get components made from this one. Each
 * remaining abstract method takes one activity instance and injects its members. The parameter
 * type decides which activity class a method serves.
 */
package app.core;

import com.allato.rci.rciinvestidor.ui.auto_investment.AutoInvestmentActivity;
import com.allato.rci.rciinvestidor.ui.contact.email.SendEmailActivity;
import com.allato.rci.rciinvestidor.ui.custom.term.CustomAcceptTermActivity;
import com.allato.rci.rciinvestidor.ui.first_access.FirstAccessActivity;
import com.allato.rci.rciinvestidor.ui.know_more.KnowMoreActivity;
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.CadastralUpdateActivity;
import com.allato.rci.rciinvestidor.ui.logged.easy_car.EasyCarActivity;
import com.allato.rci.rciinvestidor.ui.logged.goals.know_more.KnowMoreGoalsActivity;
import com.allato.rci.rciinvestidor.ui.logged.investment.InvestmentActivity;
import com.allato.rci.rciinvestidor.ui.logged.my_investments.detail.MyInvestmentDetailActivity;
import com.allato.rci.rciinvestidor.ui.logged.promotion.PromotionActivity;
import com.allato.rci.rciinvestidor.ui.logged.promotional_code.know_more.PromotionalCodeKnowMoreActivity;
import com.allato.rci.rciinvestidor.ui.logged.promotional_code.know_more.SpecialPromoCodeKnowMoreActivity;
import com.allato.rci.rciinvestidor.ui.logged.promotional_code.share.SharePromotionalCodeActivity;
import com.allato.rci.rciinvestidor.ui.logged.promotional_code.term.AcceptPromotionalCodeTermActivity;
import com.allato.rci.rciinvestidor.ui.logged.promotional_code.term.PromotionalCodeTermActivity;
import com.allato.rci.rciinvestidor.ui.logged.promotional_code.term.special.AcceptSpecialPromoCodeTermActivity;
import com.allato.rci.rciinvestidor.ui.logged.redeem.RedeemInvestmentActivity;
import com.allato.rci.rciinvestidor.ui.logged.redeem.available_investments_with_filter.RedeemInvestmentAvailableWithFilterListActivity;
import com.allato.rci.rciinvestidor.ui.logged.redeem.reason.RedemptionReasonActivity;
import com.allato.rci.rciinvestidor.ui.logged.simulator.SimulatorActivity;
import com.allato.rci.rciinvestidor.ui.logged.suitability.SuitabilityActivity;
import com.allato.rci.rciinvestidor.ui.logged.suitability.SuitabilityAnsweredSuccessfulActivity;
import com.allato.rci.rciinvestidor.ui.logged.transfer.TransferActivity;
import com.allato.rci.rciinvestidor.ui.logged.transfer.add_account.AddAccountToTransferActivity;
import com.allato.rci.rciinvestidor.ui.login.LoginActivity;
import com.allato.rci.rciinvestidor.ui.main.MainActivity;
import com.allato.rci.rciinvestidor.ui.open_account.OpenAccountActivity;
import com.allato.rci.rciinvestidor.ui.open_account.camera_document.CameraDocumentActivity;
import com.allato.rci.rciinvestidor.ui.open_account.success.OpenAccountSuccessActivity;
import com.allato.rci.rciinvestidor.ui.recover_password.RecoverPasswordActivity;
import com.allato.rci.rciinvestidor.ui.recover_password.recovery_success.PasswordRecoverySuccessActivity;
import com.allato.rci.rciinvestidor.ui.register_device.RegisterDeviceActivity;
import com.allato.rci.rciinvestidor.ui.terms.term_detail.TermDetailActivity;
import com.allato.rci.rciinvestidor.ui.user_term.UserTermsActivity;
import com.allato.rci.rciinvestidor.ui.welcome.WelcomeActivity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base of an activity component: the injectors of the app's activities and what Hilt's runtime asks
 * of an activity component (the ViewModel factory and keys, the fragment component builder).
 */
public abstract class ActivitySubcomponent implements ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint, LoginComponent, SendEmailActivityInjector {

  /**
   * Overrides the entry point with the narrower return type FragmentSubcomponentBuilder. Code
   * holding this class gets this app's fragment builder without a cast, while Hilt's
   * FragmentComponentManager still receives a fragment component builder.
   */
  @Override
  public abstract FragmentSubcomponentBuilder fragmentComponentBuilder();

  /**
   * Each inject method works on the activity instance passed in and fills its injected members in
   * place. None of them creates or returns an activity, and each is named after the activity class
   * it takes.
   */
  public abstract void injectWelcomeActivity(WelcomeActivity welcomeActivity);

  public abstract void injectLoginActivity(LoginActivity loginActivity);

  public abstract void injectFirstAccessActivity(FirstAccessActivity firstAccessActivity);

  public abstract void injectOpenAccountActivity(OpenAccountActivity openAccountActivity);

  public abstract void injectMainActivity(MainActivity mainActivity);

  public abstract void injectRegisterDeviceActivity(RegisterDeviceActivity registerDeviceActivity);

  public abstract void injectRecoverPasswordActivity(RecoverPasswordActivity recoverPasswordActivity);

  public abstract void injectSendEmailActivity(SendEmailActivity sendEmailActivity);

  public abstract void injectPasswordRecoverySuccessActivity(PasswordRecoverySuccessActivity passwordRecoverySuccessActivity);

  public abstract void injectOpenAccountSuccessActivity(OpenAccountSuccessActivity openAccountSuccessActivity);

  public abstract void injectPromotionalCodeKnowMoreActivity(PromotionalCodeKnowMoreActivity promotionalCodeKnowMoreActivity);

  public abstract void injectSpecialPromoCodeKnowMoreActivity(SpecialPromoCodeKnowMoreActivity specialPromoCodeKnowMoreActivity);

  public abstract void injectCustomAcceptTermActivity(CustomAcceptTermActivity customAcceptTermActivity);

  public abstract void injectCadastralUpdateActivity(CadastralUpdateActivity cadastralUpdateActivity);

  public abstract void injectTermDetailActivity(TermDetailActivity termDetailActivity);

  public abstract void injectAcceptPromotionalCodeTermActivity(AcceptPromotionalCodeTermActivity acceptPromotionalCodeTermActivity);

  public abstract void injectPromotionalCodeTermActivity(PromotionalCodeTermActivity promotionalCodeTermActivity);

  public abstract void injectAcceptSpecialPromoCodeTermActivity(AcceptSpecialPromoCodeTermActivity acceptSpecialPromoCodeTermActivity);

  public abstract void injectCameraDocumentActivity(CameraDocumentActivity cameraDocumentActivity);

  public abstract void injectSuitabilityActivity(SuitabilityActivity suitabilityActivity);

  public abstract void injectAutoInvestmentActivity(AutoInvestmentActivity autoInvestmentActivity);

  public abstract void injectRedemptionReasonActivity(RedemptionReasonActivity redemptionReasonActivity);

  public abstract void injectUserTermsActivity(UserTermsActivity userTermsActivity);

  public abstract void injectPromotionActivity(PromotionActivity promotionActivity);

  public abstract void injectSuitabilityAnsweredSuccessfulActivity(SuitabilityAnsweredSuccessfulActivity suitabilityAnsweredSuccessfulActivity);

  public abstract void injectRedeemInvestmentActivity(RedeemInvestmentActivity redeemInvestmentActivity);

  public abstract void injectInvestmentActivity(InvestmentActivity investmentActivity);

  public abstract void injectMyInvestmentDetailActivity(MyInvestmentDetailActivity myInvestmentDetailActivity);

  public abstract void injectSimulatorActivity(SimulatorActivity simulatorActivity);

  public abstract void injectSharePromotionalCodeActivity(SharePromotionalCodeActivity sharePromotionalCodeActivity);

  public abstract void injectEasyCarActivity(EasyCarActivity easyCarActivity);

  public abstract void injectKnowMoreActivity(KnowMoreActivity knowMoreActivity);

  public abstract void injectRedeemInvestmentAvailableWithFilterListActivity(RedeemInvestmentAvailableWithFilterListActivity redeemInvestmentAvailableWithFilterListActivity);

  public abstract void injectTransferActivity(TransferActivity transferActivity);

  public abstract void injectKnowMoreGoalsActivity(KnowMoreGoalsActivity knowMoreGoalsActivity);

  /**
   * A further activity is served the same way: add an abstract void method taking that activity
   * class, which the concrete subclass then implements.
   */
  public abstract void injectAddAccountToTransferActivity(AddAccountToTransferActivity addAccountToTransferActivity);
}
