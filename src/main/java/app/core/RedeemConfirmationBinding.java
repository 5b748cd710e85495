/*
 * Gives typed access to the redeem_confirmation layout. It holds the investment name, four value
 * texts (tvGrossValue, tvIrValue, tvIofValue, tvNetValue), a confirm button and a cancel button.
 * RedeemConfirmationFragment inflates it, fills the texts from a simulation and wires the two
 * buttons. bind resolves all seven children in a fixed order and returns the holder only when each
 * one is found; otherwise it throws with the first missing id's name.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;

/**
 * View binding of redeem_confirmation: the simulated redeem values and the confirm and cancel buttons of RedeemConfirmationFragment.
 */
public final class RedeemConfirmationBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInvestmentName;

  @NonNull
  public final TextView tvGrossValue;

  @NonNull
  public final TextView tvIrValue;

  @NonNull
  public final TextView tvIofValue;

  @NonNull
  public final TextView tvNetValue;

  /**
   * The fragment calls startLoading and stopLoading on this button, which needs the
   * CustomPrimaryButton type; btnCancel stays a plain Button.
   */
  @NonNull
  public final CustomPrimaryButton btnConfirm;

  @NonNull
  public final Button btnCancel;

  private RedeemConfirmationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInvestmentName, @NonNull TextView tvGrossValue, @NonNull TextView tvIrValue, @NonNull TextView tvIofValue, @NonNull TextView tvNetValue, @NonNull CustomPrimaryButton btnConfirm, @NonNull Button btnCancel) {
    this.rootView = rootView;
    this.tvInvestmentName = tvInvestmentName;
    this.tvGrossValue = tvGrossValue;
    this.tvIrValue = tvIrValue;
    this.tvIofValue = tvIofValue;
    this.tvNetValue = tvNetValue;
    this.btnConfirm = btnConfirm;
    this.btnCancel = btnCancel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The fragment calls this with its container and false. The root therefore gets the container's
   * layout params, while the fragment manager does the attaching.
   */
  @NonNull
  public static RedeemConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.redeem_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemConfirmationBinding bind(@NonNull View rootView) {
    // Lookups run in field order. If tvIrValue is missing, the third lookup breaks out with id =
    // R.id.tvIrValue, and the four ids after it are never checked.
    int id;
    missingId: {
      id = R.id.tvInvestmentName;
      TextView tvInvestmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentName == null) {
        break missingId;
      }

      id = R.id.tvGrossValue;
      TextView tvGrossValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossValue == null) {
        break missingId;
      }

      id = R.id.tvIrValue;
      TextView tvIrValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIrValue == null) {
        break missingId;
      }

      id = R.id.tvIofValue;
      TextView tvIofValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIofValue == null) {
        break missingId;
      }

      id = R.id.tvNetValue;
      TextView tvNetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNetValue == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      CustomPrimaryButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      return new RedeemConfirmationBinding((LinearLayout) rootView, tvInvestmentName, tvGrossValue, tvIrValue, tvIofValue, tvNetValue, btnConfirm, btnCancel);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource name. That
    // exception would then replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
