/*
 * Gives the account-opening terms step typed references to its web view, error view, check box and
 * accept button, looked up once rather than on each use. Both inflate overloads inflate the layout
 * unattached and pass its root to bind. bind looks up each child by id in a fixed order and calls
 * the private constructor only when every lookup succeeds; otherwise it throws, naming the first
 * id it could not find.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import com.allato.rci.rciinvestidor.ui.custom.ObservableWebView;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of fragment_open_account_lgpd: the LGPD terms step of account opening: the terms web view, the error view, the check box and the accept button.
 */
public final class FragmentOpenAccountLgpdBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ObservableWebView webView;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final CustomPrimaryButton acceptButton;

  private FragmentOpenAccountLgpdBinding(@NonNull LinearLayout rootView, @NonNull ObservableWebView webView, @NonNull LinearLayout errorView, @NonNull CheckBox termsCheckBox, @NonNull CustomPrimaryButton acceptButton) {
    this.rootView = rootView;
    this.webView = webView;
    this.errorView = errorView;
    this.termsCheckBox = termsCheckBox;
    this.acceptButton = acceptButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenAccountLgpdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent and stays
    // unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenAccountLgpdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so root is the inflated layout itself; a
    // given parent still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_open_account_lgpd, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenAccountLgpdBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the view it sought: if webView is found but
    // errorView is absent, id is R.id.errorView when the message is built.
    missingId: {
      id = R.id.webView;
      ObservableWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.errorView;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.termsCheckBox;
      CheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = R.id.acceptButton;
      CustomPrimaryButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentOpenAccountLgpdBinding((LinearLayout) rootView, webView, errorView, termsCheckBox, acceptButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error is unchecked, so any inflate or bind call fails at once when a required child is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
