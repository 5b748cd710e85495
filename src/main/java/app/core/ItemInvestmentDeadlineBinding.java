/*
 * Gives typed access to item_investment_deadline: a FrameLayout root, the cardWrapper CardView and
 * five TextViews (name, tvDeadline, tvProfitability, tvIr, specialRates). It implements
 * ViewBinding, so getRoot serves the interface. Both inflate overloads end in bind, which resolves
 * the six ids in declaration order and throws NullPointerException naming the first one absent.
 * The private constructor runs only once all six views are found.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;

/**
 * View binding of item_investment_deadline: one investment card with its deadline, profitability and income tax.
 */
public final class ItemInvestmentDeadlineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A CardView nested inside the FrameLayout root, so it is a different view from the one getRoot
   * returns.
   */
  @NonNull
  public final CardView cardWrapper;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final TextView tvProfitability;

  @NonNull
  public final TextView tvIr;

  @NonNull
  public final TextView specialRates;

  private ItemInvestmentDeadlineBinding(@NonNull FrameLayout rootView, @NonNull CardView cardWrapper, @NonNull TextView name, @NonNull TextView tvDeadline, @NonNull TextView tvProfitability, @NonNull TextView tvIr, @NonNull TextView specialRates) {
    this.rootView = rootView;
    this.cardWrapper = cardWrapper;
    this.name = name;
    this.tvDeadline = tvDeadline;
    this.tvProfitability = tvProfitability;
    this.tvIr = tvIr;
    this.specialRates = specialRates;
  }

  /**
   * Narrows ViewBinding.getRoot to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvestmentDeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvestmentDeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the row root. The parent, if given, only supplies
    // layout params, and addView needs it to be non-null.
    View root = inflater.inflate(R.layout.item_investment_deadline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvestmentDeadlineBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If cardWrapper and name resolve but tvDeadline does not,
    // the break leaves id at R.id.tvDeadline, and tvProfitability, tvIr and specialRates are never
    // looked up.
    missingId: {
      id = R.id.cardWrapper;
      CardView cardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cardWrapper == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvDeadline;
      TextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = R.id.tvProfitability;
      TextView tvProfitability = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitability == null) {
        break missingId;
      }

      id = R.id.tvIr;
      TextView tvIr = ViewBindings.findChildViewById(rootView, id);
      if (tvIr == null) {
        break missingId;
      }

      id = R.id.specialRates;
      TextView specialRates = ViewBindings.findChildViewById(rootView, id);
      if (specialRates == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new ItemInvestmentDeadlineBinding((FrameLayout) rootView, cardWrapper, name, tvDeadline, tvProfitability, tvIr, specialRates);
    }
    // Reached only through a break; the stored id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
