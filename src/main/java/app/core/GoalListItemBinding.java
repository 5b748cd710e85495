/*
 * Holds typed references to the views of the goal list item layout. inflate builds the layout and
 * hands its root to bind, which looks up each child by ID. bind returns a binding only when all
 * eleven children are found; otherwise it throws NullPointerException with a resource name. The
 * root must be a CardView, because bind casts it to one.
 */
package app.core;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.CustomMoneyTextView;

public final class GoalListItemBinding {

    /**
     * Root of the inflated layout, returned by getRoot.
     */
    public final CardView rootView;

    public final ImageView backgroundCard;

    public final LinearLayout balanceWrapper;

    public final CustomMoneyTextView currentBalance;

    public final TextView goalName;

    public final ProgressBar goalProgressionBar;

    public final TextView goalValue;

    public final ConstraintLayout itemCard;

    public final TextView tvCurrentBalance;

    public final TextView titleFirstItem;

    public final View viewRedeemGoal;

    public final View emptyView;

    /**
     * Stores each view as given; null checks are left to bind.
     */
    public GoalListItemBinding(
            CardView rootView,
            ImageView backgroundCard,
            LinearLayout balanceWrapper,
            CustomMoneyTextView currentBalance,
            TextView goalName,
            ProgressBar goalProgressionBar,
            TextView goalValue,
            ConstraintLayout itemCard,
            TextView tvCurrentBalance,
            TextView titleFirstItem,
            View viewRedeemGoal,
            View emptyView
    ) {
        this.rootView = rootView;
        this.backgroundCard = backgroundCard;
        this.balanceWrapper = balanceWrapper;
        this.currentBalance = currentBalance;
        this.goalName = goalName;
        this.goalProgressionBar = goalProgressionBar;
        this.goalValue = goalValue;
        this.itemCard = itemCard;
        this.tvCurrentBalance = tvCurrentBalance;
        this.titleFirstItem = titleFirstItem;
        this.viewRedeemGoal = viewRedeemGoal;
        this.emptyView = emptyView;
    }

    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates view_goal_list_item with parent supplying layout parameters but without attaching,
     * then adds the root to parent itself when attachToParent is true; in that case parent must be
     * non-null or addView throws NullPointerException.
     */
    public static GoalListItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.view_goal_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so a missing child still throws even though the root is
        // already in parent.
        return bind(root);
    }

    /**
     * Finds each child with ViewBindings.findChildViewById in a fixed order, writing the current
     * resource ID into id before each lookup so the failure path can report it.
     */
    public static GoalListItemBinding bind(View rootView) {
        int id;
        id = R.id.backgroundCard;
        ImageView backgroundCard = ViewBindings.findChildViewById(rootView, id);
        // Each nested check stops at the first missing view and leaves id on that view's ID. For
        // example, with goalName absent the search ends after four lookups and id holds
        // R.id.goalName.
        if (backgroundCard != null) {
            id = R.id.balanceWrapper;
            LinearLayout balanceWrapper = ViewBindings.findChildViewById(rootView, id);
            if (balanceWrapper != null) {
                id = R.id.currentBalance;
                CustomMoneyTextView currentBalance = ViewBindings.findChildViewById(rootView, id);
                if (currentBalance != null) {
                    id = R.id.goalName;
                    TextView goalName = ViewBindings.findChildViewById(rootView, id);
                    if (goalName != null) {
                        id = R.id.goalProgressionBar;
                        ProgressBar goalProgressionBar = ViewBindings.findChildViewById(rootView, id);
                        if (goalProgressionBar != null) {
                            id = R.id.goalValue;
                            TextView goalValue = ViewBindings.findChildViewById(rootView, id);
                            if (goalValue != null) {
                                id = R.id.itemCard;
                                ConstraintLayout itemCard = ViewBindings.findChildViewById(rootView, id);
                                if (itemCard != null) {
                                    id = R.id.tvCurrentBalance;
                                    TextView tvCurrentBalance = ViewBindings.findChildViewById(rootView, id);
                                    if (tvCurrentBalance != null) {
                                      // Unlike the earlier views, these three are all looked up
                                      // before a single combined check.
                                      id = R.id.titleFirstItem;
                                      TextView titleFirstItem = ViewBindings.findChildViewById(rootView, id);
                                      id = R.id.viewRedeemGoal;
                                      View viewRedeemGoal = ViewBindings.findChildViewById(rootView, id);
                                      id = R.id.emptyView;
                                      View emptyView = ViewBindings.findChildViewById(rootView, id);
                                      if (titleFirstItem != null && viewRedeemGoal != null && emptyView != null) {

                                        // Casts the root to CardView; a root of another type fails
                                        // here with ClassCastException.
                                        return new GoalListItemBinding(
                                                (CardView) rootView,
                                                backgroundCard,
                                                balanceWrapper,
                                                currentBalance,
                                                goalName,
                                                goalProgressionBar,
                                                goalValue,
                                                itemCard,
                                                tvCurrentBalance,
                                                titleFirstItem,
                                                viewRedeemGoal,
                                                emptyView
                                        );
                                      }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric ID in id
        // into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
