/*
 * Gives typed access to the goals list layout: an empty-state LinearLayout, a RecyclerView, a
 * SwipeRefreshLayout and two TextViews under a ConstraintLayout root. inflate builds the layout,
 * and bind finds the five children by id in a fixed order, throwing on the first one it cannot
 * find.
 */
package app.core;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.allato.rci.rciinvestidor.R;

/**
 * A class that provides a direct reference to each view and a public <code>getRoot()</code> method
 * so you can get the root view without having to check what it is.
 */
public final class ListOfGoalsBinding {
    /**
     * bind casts the root it receives to ConstraintLayout, so the layout root must be of that
     * type.
     */
    public final ConstraintLayout rootView;

    public final LinearLayout emptyView;

    public final RecyclerView goalsList;

    public final SwipeRefreshLayout swipeRefresh;

    public final TextView description;

    public final TextView title;

    public ListOfGoalsBinding(ConstraintLayout rootView, LinearLayout emptyView,
                              RecyclerView goalsList, SwipeRefreshLayout swipeRefresh,
                              TextView description, TextView title) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.goalsList = goalsList;
        this.swipeRefresh = swipeRefresh;
        this.description = description;
        this.title = title;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null because it receives the root through
     * addView.
     */
    public static ListOfGoalsBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_list_of_goals, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is emptyView, goalsList, swGoals, tvDescription, tvTitle. Example: a layout
     * without swGoals gets through the first two lookups and throws with the resource name of
     * R.id.swGoals.
     */
    public static ListOfGoalsBinding bind(View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.emptyView;
            LinearLayout emptyView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.emptyView);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.goalsList;
            RecyclerView goalsList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.goalsList);
            if (goalsList == null) {
                break missingId;
            }

            // The field is named swipeRefresh but its id in the layout is swGoals; renaming the id
            // means changing this lookup too.
            id = R.id.swGoals;
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.swGoals);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDescription);
            if (description == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
            if (title == null) {
                break missingId;
            }

            // Reached only when all five lookups found a view.
            return new ListOfGoalsBinding((ConstraintLayout) rootView, emptyView, goalsList,
                    swipeRefresh, description, title);
        }
        // Names the first absent id in lookup order; views later in the order are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
