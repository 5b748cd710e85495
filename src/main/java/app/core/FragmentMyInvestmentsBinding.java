/*
 * Binds the investments layout: top and bottom section containers, the balance money view, the
 * list, the invest button and an included loading layout wrapped in its own LoadingBinding. bind
 * resolves these in a fixed order, binding the include as soon as it is found, and throws a
 * NullPointerException naming the first missing id. A returned instance has all six fields set.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.ui.custom.CustomMoneyTextView;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of fragment_my_investments: my investments: balance, list, invest button and loading.
 */
public final class FragmentMyInvestmentsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout topSection;

  @NonNull
  public final CustomMoneyTextView balanceView;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final LinearLayout bottomSection;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button investButton;

  private FragmentMyInvestmentsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout topSection, @NonNull CustomMoneyTextView balanceView, @NonNull LoadingBinding loading, @NonNull LinearLayout bottomSection, @NonNull RecyclerView recyclerView, @NonNull Button investButton) {
    this.rootView = rootView;
    this.topSection = topSection;
    this.balanceView = balanceView;
    this.loading = loading;
    this.bottomSection = bottomSection;
    this.recyclerView = recyclerView;
    this.investButton = investButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyInvestmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyInvestmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_investments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyInvestmentsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so the error path reports exactly the lookup that broke
    // out.
    missingId: {
      id = R.id.topSection;
      LinearLayout topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }

      id = R.id.balanceView;
      CustomMoneyTextView balanceView = ViewBindings.findChildViewById(rootView, id);
      if (balanceView == null) {
        break missingId;
      }

      id = R.id.loading;
      // The included layout is found as a plain View by the include's id, because its contents are
      // bound separately below.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The include is bound before bottomSection is searched, so an exception thrown by
      // LoadingBinding.bind surfaces before any later lookup runs.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.bottomSection;
      LinearLayout bottomSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomSection == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.investButton;
      Button investButton = ViewBindings.findChildViewById(rootView, id);
      if (investButton == null) {
        break missingId;
      }

      // All views and the nested binding are ready; the root must be a LinearLayout or the cast
      // throws.
      return new FragmentMyInvestmentsBinding((LinearLayout) rootView, topSection, balanceView, binding_loading, bottomSection, recyclerView, investButton);
    }
    // Example: if investButton is missing, id holds R.id.investButton and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
