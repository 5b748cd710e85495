/*
 * Binds the simulator layout to typed fields. inflate creates the tree, and bind resolves seven
 * child views by id in a fixed order, from topFilter to calculateButton. The first view that is
 * absent ends the search and is named in a NullPointerException. The binding then exposes each
 * view as a final field next to the root returned by getRoot.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.SimulatorSeekbarCustomView;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;
import com.allato.rci.rciinvestidor.ui.custom.simulator.SimulationInvestmentTopFilterView;
import com.allato.rci.rciinvestidor.ui.custom.simulator.SimulationLiquidityTypeSelectorView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of simulator: filters, liquidity selector, term seek bar and product list of the simulator, and the amount field, taxes info and calculate button of the value step.
 */
public final class SimulatorBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimulationInvestmentTopFilterView topFilter;

  @NonNull
  public final SimulationLiquidityTypeSelectorView liquidityTypeSelector;

  @NonNull
  public final SimulatorSeekbarCustomView seekbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputEditText valueInput;

  @NonNull
  public final ImageView taxesInfoButton;

  @NonNull
  public final CustomPrimaryButton calculateButton;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private SimulatorBinding(@NonNull ConstraintLayout rootView, @NonNull SimulationInvestmentTopFilterView topFilter, @NonNull SimulationLiquidityTypeSelectorView liquidityTypeSelector, @NonNull SimulatorSeekbarCustomView seekbar, @NonNull RecyclerView recyclerView, @NonNull TextInputEditText valueInput, @NonNull ImageView taxesInfoButton, @NonNull CustomPrimaryButton calculateButton) {
    this.rootView = rootView;
    this.topFilter = topFilter;
    this.liquidityTypeSelector = liquidityTypeSelector;
    this.seekbar = seekbar;
    this.recyclerView = recyclerView;
    this.valueInput = valueInput;
    this.taxesInfoButton = taxesInfoButton;
    this.calculateButton = calculateButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received.
    return rootView;
  }

  @NonNull
  public static SimulatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimulatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root; a non-null parent still gives the root its
    // layout params, and attaching happens in the next step only when asked.
    View root = inflater.inflate(R.layout.simulator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimulatorBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after a break it still holds the id of the
    // lookup that failed.
    int id;
    missingId: {
      id = R.id.topFilter;
      // findChildViewById is generic, so the found view is cast to
      // SimulationInvestmentTopFilterView at this assignment, and a view of another class throws
      // ClassCastException.
      SimulationInvestmentTopFilterView topFilter = ViewBindings.findChildViewById(rootView, id);
      if (topFilter == null) {
        break missingId;
      }

      id = R.id.liquidityTypeSelector;
      SimulationLiquidityTypeSelectorView liquidityTypeSelector = ViewBindings.findChildViewById(rootView, id);
      if (liquidityTypeSelector == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SimulatorSeekbarCustomView seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The four earlier views were found by now. If valueInput is absent, id is R.id.valueInput
      // here, the break skips the remaining lookups, and the message ends in ":id/valueInput".
      id = R.id.valueInput;
      TextInputEditText valueInput = ViewBindings.findChildViewById(rootView, id);
      if (valueInput == null) {
        break missingId;
      }

      id = R.id.taxesInfoButton;
      ImageView taxesInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (taxesInfoButton == null) {
        break missingId;
      }

      id = R.id.calculateButton;
      CustomPrimaryButton calculateButton = ViewBindings.findChildViewById(rootView, id);
      if (calculateButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException.
      return new SimulatorBinding((ConstraintLayout) rootView, topFilter, liquidityTypeSelector, seekbar, recyclerView, valueInput, taxesInfoButton, calculateButton);
    }
    // getResourceName turns the numeric id into its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
