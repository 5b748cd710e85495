/*
 * Binds transfer_info: two buttons and an included share-button block. bind finds the buttons by
 * id, then finds the included layout's root and wraps it with ShareButtonBinding.bind, so the
 * block's views are reached through investButtonLayout. The binding is constructed only after
 * every lookup succeeds.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of transfer_info: the data-to-transfer screen.
 */
public final class TransferInfoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button howToInvestButton;

  @NonNull
  public final Button transferInfoButton;

  @NonNull
  public final ShareButtonBinding investButtonLayout;

  private TransferInfoBinding(@NonNull LinearLayout rootView, @NonNull Button howToInvestButton, @NonNull Button transferInfoButton, @NonNull ShareButtonBinding investButtonLayout) {
    this.rootView = rootView;
    this.howToInvestButton = howToInvestButton;
    this.transferInfoButton = transferInfoButton;
    this.investButtonLayout = investButtonLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. With attachToParent true, the root is added to parent afterwards,
    // so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.transfer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.howToInvestButton;
      Button howToInvestButton = ViewBindings.findChildViewById(rootView, id);
      if (howToInvestButton == null) {
        break missingId;
      }

      id = R.id.transferInfoButton;
      Button transferInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (transferInfoButton == null) {
        break missingId;
      }

      id = R.id.investButtonLayout;
      // Held as a plain View because the id marks the root of an included layout, whose inner
      // views are resolved by the nested bind on the next line.
      View investButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (investButtonLayout == null) {
        break missingId;
      }
      ShareButtonBinding binding_investButtonLayout = ShareButtonBinding.bind(investButtonLayout);

      return new TransferInfoBinding((LinearLayout) rootView, howToInvestButton, transferInfoButton, binding_investButtonLayout);
    }
    // id is the last id tried before the break. If howToInvestButton is missing, the lookups for
    // the later views never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
