/*
 * Binds the image, message and title views of the goals know-more page layout, whose root is a
 * ConstraintLayout. inflate creates the layout and hands it to bind. bind returns a binding only
 * when all three children are found under the root.
 */
package app.core;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.salesforce.marketingcloud.R;


public final class GoalsKnowMoreBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  public GoalsKnowMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.message = message;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalsKnowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.allato.rci.rciinvestidor.R.layout.fragment_goals_know_more_page,
        parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent fails here, because the parent is used directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalsKnowMoreBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new GoalsKnowMoreBinding((ConstraintLayout) rootView, image, message, title);
    }
    // Reached only through a break, when id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
