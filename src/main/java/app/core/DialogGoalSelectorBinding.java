/*
 * Holds typed references to the card, list and title views of the goal-selector dialog layout,
 * whose root is a FrameLayout. Callers either inflate the layout through inflate, which then binds
 * it, or pass an already inflated root to bind. Both paths fail at once if a required child is
 * absent.
 */
package app.core;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.allato.rci.rciinvestidor.R;


public final class DialogGoalSelectorBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final RecyclerView lvListItems;

  @NonNull
  public final TextView tvTitle;

  public DialogGoalSelectorBinding(@NonNull FrameLayout rootView, @NonNull CardView card,
      @NonNull RecyclerView lvListItems, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.card = card;
    this.lvListItems = lvListItems;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoalSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always receives the layout root itself. Attaching is
    // done by hand below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_goal_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoalSelectorBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.card;
      CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.lvListItems;
      RecyclerView lvListItems = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (lvListItems == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout.
      return new DialogGoalSelectorBinding((FrameLayout) rootView, card, lvListItems, tvTitle);
    }
    // id still holds the lookup that failed, so the message names that child; for example, it
    // names the title view when only the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
