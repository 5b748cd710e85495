/*
 * Gives typed access to the views of the business address layout. inflate() builds the view tree
 * from its layout resource and hands the root to bind(). bind() finds the five required children
 * by id and constructs an instance that holds them with the root. Every field is final and set
 * once, so a binding stays tied to the single view tree it was built from.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.ClearErrorTextInputLayout;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;

public final class BusinessAddressBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomPrimaryButton btContinue;

  @NonNull
  public final TextInputEditText etCep;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ClearErrorTextInputLayout tyCep;

  public BusinessAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomPrimaryButton btContinue, @NonNull TextInputEditText etCep,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle,
      @NonNull ClearErrorTextInputLayout tyCep) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.etCep = etCep;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.tyCep = tyCep;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // without adding the view. The explicit addView below does the attaching, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_open_account_has_business_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessAddressBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its id.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id whose lookup
    // returned null, and the statements after this block read it.
    missingId: {
      id = R.id.btContinue;
      // findChildViewById is generic, so a view with this id but an incompatible class throws
      // ClassCastException at this assignment instead of returning null.
      CustomPrimaryButton btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.etCep;
      TextInputEditText etCep = ViewBindings.findChildViewById(rootView, id);
      if (etCep == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tyCep;
      ClearErrorTextInputLayout tyCep = ViewBindings.findChildViewById(rootView, id);
      if (tyCep == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new BusinessAddressBinding((ConstraintLayout) rootView, btContinue, etCep, tvDescription,
          tvTitle, tyCep);
    }
    // getResourceName turns the saved id into its full package:type/entry name; for example, a
    // missing etCep is reported by a name ending in id/etCep.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
