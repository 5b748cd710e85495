/*
 * Binds activity_auto_investment: a toolbar, an ObservableWebView for the term, a progress bar,
 * and accept, decline and retry buttons under a LinearLayout root. inflate inflates the layout and
 * optionally attaches it. bind resolves the six children by id in a fixed order and builds the
 * holder only when every one is found. A missing child makes bind throw NullPointerException with
 * that child's resource name. The first absent id in the order toolbar, webView, progress,
 * acceptButton, declineButton, retryButton is the one reported.
 */
package com.allato.rci.rciinvestidor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.ObservableWebView;

/**
 * Holds the views of activity_auto_investment: the auto-investment term, its buttons and the retry action.
 */
public final class ActivityAutoInvestmentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as ObservableWebView, so the view under webView must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ObservableWebView webView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final Button declineButton;

  @NonNull
  public final Button retryButton;

  private ActivityAutoInvestmentBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ObservableWebView webView, @NonNull ProgressBar progress, @NonNull Button acceptButton, @NonNull Button declineButton, @NonNull Button retryButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
    this.progress = progress;
    this.acceptButton = acceptButton;
    this.declineButton = declineButton;
    this.retryButton = retryButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoInvestmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with attachToParent false: the root gets no parent layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoInvestmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attaching waits for the next step because inflate with attaching on would return the parent,
    // not this root. attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_auto_investment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoInvestmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.webView;
      ObservableWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.acceptButton;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }
      id = R.id.declineButton;
      Button declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }
      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }
      // A root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-id error.
      return new ActivityAutoInvestmentBinding((LinearLayout) rootView, toolbar, webView, progress, acceptButton, declineButton, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
