/*
 * Binds the user-term activity layout, whose root is a LinearLayout, covering its toolbar, logo,
 * fragment container, retry section and the web view that shows the term. inflate creates the
 * layout and calls bind. bind resolves ten children by id and either returns a complete binding or
 * throws, naming the first absent one.
 */
package app.core;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.ObservableWebView;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomBorderlessTransparentUnderlineButton;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;


public final class UserTermBinding {
  /**
   * Root of the inflated layout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomPrimaryButton btAccept;

  @NonNull
  public final CustomBorderlessTransparentUnderlineButton btTryAgain;

  /**
   * A plain FrameLayout here, unlike the nested binding that RedeemInvestmentBinding builds for
   * its container.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivRciLogo;

  @NonNull
  public final LinearLayout llTryAgainWrapper;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTryAgainDescription;

  /**
   * Typed as ObservableWebView, so the view under this id must be of that class or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ObservableWebView wvUserTerm;

  /**
   * Stores references without checks; bind is the path that guarantees each one is non-null.
   */
  public UserTermBinding(@NonNull LinearLayout rootView, @NonNull CustomPrimaryButton btAccept,
      @NonNull CustomBorderlessTransparentUnderlineButton btTryAgain,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivRciLogo,
      @NonNull LinearLayout llTryAgainWrapper, @NonNull Toolbar toolbar,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle,
      @NonNull TextView tvTryAgainDescription, @NonNull ObservableWebView wvUserTerm) {
    this.rootView = rootView;
    this.btAccept = btAccept;
    this.btTryAgain = btTryAgain;
    this.fragmentContainer = fragmentContainer;
    this.ivRciLogo = ivRciLogo;
    this.llTryAgainWrapper = llTryAgainWrapper;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.tvTryAgainDescription = tvTryAgainDescription;
    this.wvUserTerm = wvUserTerm;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTermBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off here so the root reaches bind unattached; any attaching is done
    // afterwards by addView.
    View root = inflater.inflate(R.layout.activity_user_term, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTermBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // Leaving this block through break skips the constructor call and reaches the exception with
    // id set.
    missingId: {
      id = R.id.btAccept;
      CustomPrimaryButton btAccept = (CustomPrimaryButton) ViewBindings.findChildViewById(rootView, id);
      if (btAccept == null) {
        break missingId;
      }

      id = R.id.btTryAgain;
      CustomBorderlessTransparentUnderlineButton btTryAgain =
          (CustomBorderlessTransparentUnderlineButton) ViewBindings.findChildViewById(rootView, id);
      if (btTryAgain == null) {
        break missingId;
      }

      // This id is spelled fragmentContainer, while RedeemInvestmentBinding looks up
      // fragment_container; the two are separate resource ids.
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ivRciLogo;
      ImageView ivRciLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRciLogo == null) {
        break missingId;
      }

      id = R.id.llTryAgainWrapper;
      LinearLayout llTryAgainWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTryAgainWrapper == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTryAgainDescription;
      TextView tvTryAgainDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgainDescription == null) {
        break missingId;
      }

      id = R.id.wvUserTerm;
      // Last lookup: if only the web view is missing, nine lookups succeed first and the error
      // names wvUserTerm.
      ObservableWebView wvUserTerm = (ObservableWebView) ViewBindings.findChildViewById(rootView, id);
      if (wvUserTerm == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws before any binding is
      // returned.
      return new UserTermBinding((LinearLayout) rootView, btAccept, btTryAgain, fragmentContainer,
          ivRciLogo, llTryAgainWrapper, toolbar, tvDescription, tvTitle, tvTryAgainDescription,
          wvUserTerm);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
