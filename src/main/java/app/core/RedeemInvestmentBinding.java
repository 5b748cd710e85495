/*
 * Binds the redeem-investment screen layout, including a fragment container that is wrapped in its
 * own nested FragmentContainerBinding. inflate produces the layout and calls bind. bind resolves
 * each child under the root and throws, naming the first one that is missing.
 */
package app.core;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.allato.rci.rciinvestidor.R;


public final class RedeemInvestmentBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Binding for the included container view, created by FragmentContainerBinding.bind during this
   * class's bind.
   */
  @NonNull
  public final FragmentContainerBinding fragmentContainer;

  @NonNull
  public final FrameLayout securityScreen;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Same object as rootView; bind passes the root twice, once under each name.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button actionButton;

  public RedeemInvestmentBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerBinding fragmentContainer,
      @NonNull FrameLayout securityScreen, @NonNull Toolbar toolbar,
      @NonNull LinearLayout root, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.securityScreen = securityScreen;
    this.toolbar = toolbar;
    this.root = root;
    this.actionButton = actionButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemInvestmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the result is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedeemInvestmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_redeem_investment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemInvestmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.fragment_container;
      View fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }
      // The container is bound before the remaining lookups here, so anything
      // FragmentContainerBinding.bind raises surfaces first.
      FragmentContainerBinding binding_fragmentContainer = FragmentContainerBinding.bind(fragmentContainer);

      id = R.id.securityScreen;
      FrameLayout securityScreen = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (securityScreen == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.actionButton;
      // There is no explicit cast because the generic return type of findChildViewById is inferred
      // as Button from the assignment.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      return new RedeemInvestmentBinding((LinearLayout) rootView, binding_fragmentContainer,
          securityScreen, toolbar, root, actionButton);
    }
    // id holds whichever lookup broke out; for example, it holds the toolbar id if only the
    // toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
