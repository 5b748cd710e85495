/*
 * Gives typed access to the create_edit_goal layout, whose views make up the goal form. The form
 * is a title, four text inputs each paired with its TextInputLayout, a colour selector, and save
 * and cancel buttons. inflate creates the layout and passes its root to bind. bind fetches all
 * twelve child views in a fixed order and throws on the first missing one, so a returned binding
 * has every field non-null.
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
import com.allato.rci.rciinvestidor.ui.logged.goals.color_selector.CustomGoalColorSelector;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of create_edit_goal: the goal form of CreateEditGoalDialog.
 */
public final class CreateEditGoalBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  /**
   * Each input comes as a layout and field pair: the TextInputLayout carries the hint and error
   * display, and the TextInputEditText holds the typed text. The value, date and category inputs
   * follow the same pattern.
   */
  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputEditText nameField;

  @NonNull
  public final TextInputLayout valueLayout;

  @NonNull
  public final TextInputEditText valueField;

  @NonNull
  public final TextInputLayout dateLayout;

  @NonNull
  public final TextInputEditText dateField;

  @NonNull
  public final TextInputLayout categoryLayout;

  @NonNull
  public final TextInputEditText categoryField;

  /**
   * A custom view class; bind fails if the layout declares something else under colorSelector.
   */
  @NonNull
  public final CustomGoalColorSelector colorSelector;

  @NonNull
  public final CustomPrimaryButton saveButton;

  @NonNull
  public final Button cancelButton;

  /**
   * The constructor is private, and its one caller is bind, once all twelve lookups have
   * succeeded.
   */
  private CreateEditGoalBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView, @NonNull TextInputLayout nameLayout, @NonNull TextInputEditText nameField, @NonNull TextInputLayout valueLayout, @NonNull TextInputEditText valueField, @NonNull TextInputLayout dateLayout, @NonNull TextInputEditText dateField, @NonNull TextInputLayout categoryLayout, @NonNull TextInputEditText categoryField, @NonNull CustomGoalColorSelector colorSelector, @NonNull CustomPrimaryButton saveButton, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.nameLayout = nameLayout;
    this.nameField = nameField;
    this.valueLayout = valueLayout;
    this.valueField = valueField;
    this.dateLayout = dateLayout;
    this.dateField = dateField;
    this.categoryLayout = categoryLayout;
    this.categoryField = categoryField;
    this.colorSelector = colorSelector;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateEditGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateEditGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added by hand below, so attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.create_edit_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateEditGoalBinding bind(@NonNull View rootView) {
    // id is set before every lookup. After a break it still holds the ID that returned null, which
    // the error message then names.
    int id;
    missingId: {
      // Lookups run in layout order from title to cancel button. If several views are missing,
      // only the first in this order is reported.
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // A layout and its field are checked separately, so a form with the field but not its
      // wrapping layout still fails here.
      id = R.id.nameLayout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.nameField;
      TextInputEditText nameField = ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      id = R.id.valueLayout;
      TextInputLayout valueLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueLayout == null) {
        break missingId;
      }

      id = R.id.valueField;
      TextInputEditText valueField = ViewBindings.findChildViewById(rootView, id);
      if (valueField == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      TextInputLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.dateField;
      TextInputEditText dateField = ViewBindings.findChildViewById(rootView, id);
      if (dateField == null) {
        break missingId;
      }

      id = R.id.categoryLayout;
      TextInputLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.categoryField;
      TextInputEditText categoryField = ViewBindings.findChildViewById(rootView, id);
      if (categoryField == null) {
        break missingId;
      }

      id = R.id.colorSelector;
      CustomGoalColorSelector colorSelector = ViewBindings.findChildViewById(rootView, id);
      if (colorSelector == null) {
        break missingId;
      }

      id = R.id.saveButton;
      CustomPrimaryButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException
      // replaces the missing-view error.
      return new CreateEditGoalBinding((LinearLayout) rootView, titleView, nameLayout, nameField, valueLayout, valueField, dateLayout, dateField, categoryLayout, categoryField, colorSelector, saveButton, cancelButton);
    }
    // Reached only by a break, and the resource name of the failed ID makes the exception
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
