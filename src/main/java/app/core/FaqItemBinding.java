/*
 * Ties the views of one FAQ row, R.layout.faq_item, to typed fields: inflate builds the row, and
 * bind looks up the theme name, the two wrappers, the question, the arrow icon and the answer
 * below the root. All six must be present; the first one missing stops bind with an exception
 * naming it.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of faq_item: one FAQ theme, question and its answer.
 */
public final class FaqItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvThemeName;

  @NonNull
  public final LinearLayout wrapper;

  @NonNull
  public final LinearLayout llQuestionWrapper;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvAnswer;

  private FaqItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvThemeName, @NonNull LinearLayout wrapper, @NonNull LinearLayout llQuestionWrapper, @NonNull TextView tvQuestion, @NonNull ImageView ivArrow, @NonNull TextView tvAnswer) {
    this.rootView = rootView;
    this.tvThemeName = tvThemeName;
    this.wrapper = wrapper;
    this.llQuestionWrapper = llQuestionWrapper;
    this.tvQuestion = tvQuestion;
    this.ivArrow = ivArrow;
    this.tvAnswer = tvAnswer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached, so the parent, when given, only sets layout parameters. It
    // is added by hand only when attachToParent is true, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.faq_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the six lookups, so a break out of this block keeps the ID of the
    // view that was not found for the message below.
    missingId: {
      id = R.id.tvThemeName;
      TextView tvThemeName = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeName == null) {
        break missingId;
      }

      id = R.id.wrapper;
      LinearLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      id = R.id.llQuestionWrapper;
      LinearLayout llQuestionWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionWrapper == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FaqItemBinding((LinearLayout) rootView, tvThemeName, wrapper, llQuestionWrapper, tvQuestion, ivArrow, tvAnswer);
    }
    // getResourceName gives the full resource name of the missing ID, which becomes the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
