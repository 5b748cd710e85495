/*
 * Binds the seven required child views of the open-account success layout to typed fields. bind()
 * looks each one up under the given root in a fixed order. If any is missing it throws a
 * NullPointerException naming the first missing ID; otherwise it casts the root to ScrollView and
 * builds the binding. The inflate() overloads inflate the layout, attach it to a parent if asked,
 * and bind it.
 */
package app.core;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;

public final class OpenAccountSuccessBinding {
  public final ScrollView rootView;
  public final CustomPrimaryButton btContinue;
  public final ImageView ivCenter;
  public final ImageView ivTarget;
  public final LinearLayout llWrapperArea;
  public final Guideline thumbUbTopGuideline;
  public final TextView tvDescription;
  public final TextView tvTitle;

  public OpenAccountSuccessBinding(ScrollView rootView, CustomPrimaryButton btContinue,
      ImageView ivCenter, ImageView ivTarget, LinearLayout llWrapperArea,
      Guideline thumbUbTopGuideline, TextView tvDescription, TextView tvTitle) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.ivCenter = ivCenter;
    this.ivTarget = ivTarget;
    this.llWrapperArea = llWrapperArea;
    this.thumbUbTopGuideline = thumbUbTopGuideline;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  /**
   * Each lookup sets id first and the checks are nested, so the first null leaves the labeled
   * block with id naming that view. For example, a missing ivTarget produces a message naming
   * R.id.ivTarget.
   */
  public static OpenAccountSuccessBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btContinue;
      CustomPrimaryButton btContinue = (CustomPrimaryButton) ViewBindings.findChildViewById(rootView, id);
      if (btContinue != null) {
        id = R.id.ivCenter;
        ImageView ivCenter = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivCenter != null) {
          id = R.id.ivTarget;
          ImageView ivTarget = (ImageView) ViewBindings.findChildViewById(rootView, id);
          if (ivTarget != null) {
            id = R.id.llWrapperArea;
            LinearLayout llWrapperArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llWrapperArea != null) {
              id = R.id.thumbUbTopGuideline;
              Guideline thumbUbTopGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
              if (thumbUbTopGuideline != null) {
                id = R.id.tvDescription;
                TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvDescription != null) {
                  id = R.id.tvTitle;
                  TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (tvTitle != null) {
                    // Reached only when all seven lookups succeeded; the root must be a ScrollView
                    // or this cast throws.
                    return new OpenAccountSuccessBinding((ScrollView) rootView, btContinue,
                        ivCenter, ivTarget, llWrapperArea, thumbUbTopGuideline, tvDescription,
                        tvTitle);
                  }
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // Resolves the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates without attaching so bind() receives the layout's own root, then adds that root to
   * parent when asked. parent must be non-null when attachToParent is true.
   */
  public static OpenAccountSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_open_account_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Passes a null parent and no attaching, so the root gets no layout parameters from a parent.
   */
  public static OpenAccountSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public ScrollView getRoot() {
    return rootView;
  }
}
