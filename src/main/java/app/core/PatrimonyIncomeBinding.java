/*
 * Binds the income and patrimony layout. bind looks up the monthly income field with its layout,
 * the patrimony field with its layout, and the save button, and returns them with the root.
 * inflate only creates the view tree and forwards it to bind, adding it to the parent first when
 * asked. A missing view stops the lookup at that point and raises a NullPointerException carrying
 * the resource name of its id.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of patrimony_income, the income and patrimony screen of the cadastral update.
 */
public final class PatrimonyIncomeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout monthlyIncomeLayout;

  @NonNull
  public final TextInputEditText monthlyIncomeInput;

  @NonNull
  public final TextInputLayout patrimonyLayout;

  @NonNull
  public final TextInputEditText patrimonyInput;

  @NonNull
  public final Button saveButton;

  /**
   * Reached only through bind, which checks every argument for null first.
   */
  private PatrimonyIncomeBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout monthlyIncomeLayout, @NonNull TextInputEditText monthlyIncomeInput, @NonNull TextInputLayout patrimonyLayout, @NonNull TextInputEditText patrimonyInput, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.monthlyIncomeLayout = monthlyIncomeLayout;
    this.monthlyIncomeInput = monthlyIncomeInput;
    this.patrimonyLayout = patrimonyLayout;
    this.patrimonyInput = patrimonyInput;
    this.saveButton = saveButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatrimonyIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatrimonyIncomeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a parent. The addView below is the only place the view is
    // attached.
    View root = inflater.inflate(R.layout.patrimony_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatrimonyIncomeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block ends early on the first missing view, and id then holds that view's id
    // for the message below.
    missingId: {
      id = R.id.monthlyIncomeLayout;
      TextInputLayout monthlyIncomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthlyIncomeLayout == null) {
        break missingId;
      }
      id = R.id.monthlyIncomeInput;
      TextInputEditText monthlyIncomeInput = ViewBindings.findChildViewById(rootView, id);
      if (monthlyIncomeInput == null) {
        break missingId;
      }
      id = R.id.patrimonyLayout;
      TextInputLayout patrimonyLayout = ViewBindings.findChildViewById(rootView, id);
      if (patrimonyLayout == null) {
        break missingId;
      }
      id = R.id.patrimonyInput;
      TextInputEditText patrimonyInput = ViewBindings.findChildViewById(rootView, id);
      if (patrimonyInput == null) {
        break missingId;
      }
      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }
      // Casting the root assumes the layout's top element is a LinearLayout.
      return new PatrimonyIncomeBinding((LinearLayout) rootView, monthlyIncomeLayout, monthlyIncomeInput, patrimonyLayout, patrimonyInput, saveButton);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
