/*
 * Binds the goal_color_selector merge layout. inflate adds its views straight into the given
 * parent, then bind finds the title and the six colour RadioButtons under that parent and keeps
 * the parent as root. The lookups run in a fixed order: title first, then orange, purple, pink,
 * yellow, blue and green. The first view not found ends bind with a NullPointerException naming
 * its resource.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of goal_color_selector, a merge layout: the title and the six colour buttons that
 * CustomGoalColorSelector inflates into itself.
 */
public final class GoalColorSelectorBinding {
  /**
   * This is the parent that received the merged views, not a view of the layout itself, so it is
   * kept as a plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RadioButton orangeButton;

  @NonNull
  public final RadioButton purpleButton;

  @NonNull
  public final RadioButton pinkButton;

  @NonNull
  public final RadioButton yellowButton;

  @NonNull
  public final RadioButton blueButton;

  @NonNull
  public final RadioButton greenButton;

  private GoalColorSelectorBinding(@NonNull View rootView, @NonNull TextView titleText,
      @NonNull RadioButton orangeButton, @NonNull RadioButton purpleButton,
      @NonNull RadioButton pinkButton, @NonNull RadioButton yellowButton,
      @NonNull RadioButton blueButton, @NonNull RadioButton greenButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.orangeButton = orangeButton;
    this.purpleButton = purpleButton;
    this.pinkButton = pinkButton;
    this.yellowButton = yellowButton;
    this.blueButton = blueButton;
    this.greenButton = greenButton;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout's root is a merge tag, so the views are always added to parent.
   */
  @NonNull
  public static GoalColorSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches when the parent is non-null, which a merge root requires;
    // without a parent, inflating a merge layout throws.
    inflater.inflate(R.layout.goal_color_selector, parent);
    return bind(parent);
  }

  @NonNull
  public static GoalColorSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was not
    // found, so the code after the block can report which one.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.orangeButton;
      RadioButton orangeButton = ViewBindings.findChildViewById(rootView, id);
      if (orangeButton == null) {
        break missingId;
      }
      id = R.id.purpleButton;
      RadioButton purpleButton = ViewBindings.findChildViewById(rootView, id);
      if (purpleButton == null) {
        break missingId;
      }
      id = R.id.pinkButton;
      RadioButton pinkButton = ViewBindings.findChildViewById(rootView, id);
      if (pinkButton == null) {
        break missingId;
      }
      id = R.id.yellowButton;
      RadioButton yellowButton = ViewBindings.findChildViewById(rootView, id);
      if (yellowButton == null) {
        break missingId;
      }
      id = R.id.blueButton;
      RadioButton blueButton = ViewBindings.findChildViewById(rootView, id);
      if (blueButton == null) {
        break missingId;
      }
      id = R.id.greenButton;
      RadioButton greenButton = ViewBindings.findChildViewById(rootView, id);
      if (greenButton == null) {
        break missingId;
      }
      // There is no cast here, since the root may be any View that holds the merged children.
      return new GoalColorSelectorBinding(rootView, titleText, orangeButton, purpleButton,
          pinkButton, yellowButton, blueButton, greenButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
