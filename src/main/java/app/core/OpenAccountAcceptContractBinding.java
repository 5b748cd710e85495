/*
 * Binds the eight child views of the open-account contract acceptance layout, from its buttons and
 * progress bar to the web view showing the term. inflate creates the layout detached, optionally
 * adds it to the parent and then resolves every child through bind. bind either returns a fully
 * populated binding or throws.
 */
package app.core;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.ObservableWebView;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomBorderlessTransparentUnderlineButton;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;


public final class OpenAccountAcceptContractBinding {
  /**
   * The root LinearLayout of the inflated layout, also returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomPrimaryButton btAccept;

  @NonNull
  public final CustomBorderlessTransparentUnderlineButton btTryAgain;

  @NonNull
  public final LinearLayout llTryAgainWrapper;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTryAgainDescription;

  /**
   * Declared as ObservableWebView, so bind casts the found view to that type; a plain WebView
   * under this id would fail the cast.
   */
  @NonNull
  public final ObservableWebView wvAutoInvestmentTerm;

  /**
   * Only stores the references and checks nothing, so callers other than bind must pass matching
   * views themselves.
   */
  public OpenAccountAcceptContractBinding(@NonNull LinearLayout rootView,
      @NonNull CustomPrimaryButton btAccept,
      @NonNull CustomBorderlessTransparentUnderlineButton btTryAgain,
      @NonNull LinearLayout llTryAgainWrapper, @NonNull ProgressBar progressBar,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle,
      @NonNull TextView tvTryAgainDescription,
      @NonNull ObservableWebView wvAutoInvestmentTerm) {
    this.rootView = rootView;
    this.btAccept = btAccept;
    this.btTryAgain = btTryAgain;
    this.llTryAgainWrapper = llTryAgainWrapper;
    this.progressBar = progressBar;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.tvTryAgainDescription = tvTryAgainDescription;
    this.wvAutoInvestmentTerm = wvAutoInvestmentTerm;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenAccountAcceptContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout parameters can be resolved against it. With false the
    // root is not attached, which lets bind see it before any addView call.
    View root = inflater.inflate(R.layout.fragment_open_account_accept_contract, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenAccountAcceptContractBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the exception below, with id still
    // set to that lookup.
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

      id = R.id.llTryAgainWrapper;
      LinearLayout llTryAgainWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTryAgainWrapper == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.wvAutoInvestmentTerm;
      ObservableWebView wvAutoInvestmentTerm = (ObservableWebView) ViewBindings.findChildViewById(rootView, id);
      if (wvAutoInvestmentTerm == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root must itself be a LinearLayout or
      // the cast throws.
      return new OpenAccountAcceptContractBinding((LinearLayout) rootView, btAccept, btTryAgain,
          llTryAgainWrapper, progressBar, tvDescription, tvTitle, tvTryAgainDescription,
          wvAutoInvestmentTerm);
    }
    // getResourceName gives the full resource name, so a missing wvAutoInvestmentTerm yields a
    // message ending in id/wvAutoInvestmentTerm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
