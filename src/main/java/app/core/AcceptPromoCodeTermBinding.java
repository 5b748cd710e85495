/*
 * View binding for the accept-promotional-code-term screen: bind looks up thirteen required child
 * views under a ScrollView root by ID and passes them to the constructor. The inflate overloads
 * inflate activity_accept_promotional_code_term and then call bind. A missing view aborts binding
 * with a NullPointerException that names the missing ID's resource, so bind never returns a
 * binding with a null view. getRoot and getScrollView both return the same root.
 */
package app.core;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.ObservableWebView;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomBorderlessTransparentUnderlineButton;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;

public final class AcceptPromoCodeTermBinding {
  /**
   * Bound from R.id.btAccept.
   */
  @NonNull
  public final CustomPrimaryButton acceptButton;

  @NonNull
  public final LinearLayout autoInvestmentAcceptArea;

  @NonNull
  public final SwitchCompat authorizeAutoInvestmentSwitch;

  @NonNull
  public final SwitchCompat authorizeLgpdSwitch;

  /**
   * Bound from R.id.ivRciLogo.
   */
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout lgpdAcceptArea;

  @NonNull
  public final LinearLayout lgpdTitleArea;

  /**
   * The layout root itself rather than a child lookup; bind casts the view it receives to
   * ScrollView.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView termNameText;

  /**
   * Bound from R.id.wvTerm.
   */
  @NonNull
  public final ObservableWebView termWebView;

  /**
   * Bound from R.id.btTryAgain.
   */
  @NonNull
  public final CustomBorderlessTransparentUnderlineButton tryAgainButton;

  @NonNull
  public final TextView tryAgainDescriptionText;

  /**
   * Bound from R.id.llTryAgainWrapper.
   */
  @NonNull
  public final LinearLayout tryAgainWrapper;

  /**
   * Parameter order differs from field order, so callers must follow this signature exactly, as
   * bind does.
   */
  public AcceptPromoCodeTermBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout autoInvestmentAcceptArea, @NonNull CustomPrimaryButton acceptButton,
      @NonNull CustomBorderlessTransparentUnderlineButton tryAgainButton,
      @NonNull ImageView logoImage, @NonNull LinearLayout lgpdAcceptArea,
      @NonNull LinearLayout lgpdTitleArea, @NonNull LinearLayout tryAgainWrapper,
      @NonNull SwitchCompat authorizeAutoInvestmentSwitch,
      @NonNull SwitchCompat authorizeLgpdSwitch, @NonNull Toolbar toolbar,
      @NonNull TextView termNameText, @NonNull TextView tryAgainDescriptionText,
      @NonNull ObservableWebView termWebView) {
    this.rootView = rootView;
    this.autoInvestmentAcceptArea = autoInvestmentAcceptArea;
    this.acceptButton = acceptButton;
    this.tryAgainButton = tryAgainButton;
    this.logoImage = logoImage;
    this.lgpdAcceptArea = lgpdAcceptArea;
    this.lgpdTitleArea = lgpdTitleArea;
    this.tryAgainWrapper = tryAgainWrapper;
    this.authorizeAutoInvestmentSwitch = authorizeAutoInvestmentSwitch;
    this.authorizeLgpdSwitch = authorizeLgpdSwitch;
    this.toolbar = toolbar;
    this.termNameText = termNameText;
    this.tryAgainDescriptionText = tryAgainDescriptionText;
    this.termWebView = termWebView;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcceptPromoCodeTermBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after any break it still holds the ID whose
    // lookup failed, which the error message then reports.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first null result breaks out, so only the first
      // missing view is reported even if several are absent.
      id = R.id.autoInvestmentAcceptArea;
      LinearLayout autoInvestmentAcceptArea = ViewBindings.findChildViewById(rootView, id);
      if (autoInvestmentAcceptArea == null) {
        break missingId;
      }

      id = R.id.btAccept;
      CustomPrimaryButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.btTryAgain;
      CustomBorderlessTransparentUnderlineButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      id = R.id.ivRciLogo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.lgpdAcceptArea;
      LinearLayout lgpdAcceptArea = ViewBindings.findChildViewById(rootView, id);
      if (lgpdAcceptArea == null) {
        break missingId;
      }

      id = R.id.lgpdTitleArea;
      LinearLayout lgpdTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (lgpdTitleArea == null) {
        break missingId;
      }

      id = R.id.llTryAgainWrapper;
      LinearLayout tryAgainWrapper = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainWrapper == null) {
        break missingId;
      }

      id = R.id.switchAuthorizeAutoInvestment;
      SwitchCompat authorizeAutoInvestmentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (authorizeAutoInvestmentSwitch == null) {
        break missingId;
      }

      id = R.id.switchAuthorizeLgpd;
      SwitchCompat authorizeLgpdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (authorizeLgpdSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTermName;
      TextView termNameText = ViewBindings.findChildViewById(rootView, id);
      if (termNameText == null) {
        break missingId;
      }

      id = R.id.tvTryAgainDescription;
      TextView tryAgainDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainDescriptionText == null) {
        break missingId;
      }

      id = R.id.wvTerm;
      ObservableWebView termWebView = ViewBindings.findChildViewById(rootView, id);
      if (termWebView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ScrollView.
      return new AcceptPromoCodeTermBinding((ScrollView) rootView, autoInvestmentAcceptArea,
          acceptButton, tryAgainButton, logoImage, lgpdAcceptArea, lgpdTitleArea, tryAgainWrapper,
          authorizeAutoInvestmentSwitch, authorizeLgpdSwitch, toolbar, termNameText,
          tryAgainDescriptionText, termWebView);
    }
    // Reached only through a break; getResourceName turns the failed integer ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AcceptPromoCodeTermBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-generated layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcceptPromoCodeTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root rather than the parent,
    // which is what bind needs; parent is still passed so its layout params apply, and attaching
    // is done by addView.
    View root = inflater.inflate(R.layout.activity_accept_promotional_code_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the same object as getRoot.
   */
  @NonNull
  public ScrollView getScrollView() {
    return rootView;
  }
}
