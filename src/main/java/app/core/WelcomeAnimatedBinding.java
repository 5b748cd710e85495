/*
 * Binds the animated welcome screen: create-account, enter and know-more buttons, their container,
 * a centre image, two circle images and two pairs of title texts, under a ConstraintLayout root.
 * The inflate overloads build the layout and pass it to bind, which resolves every child by id in
 * a fixed order and returns an instance whose fields are all non-null. If any child is missing,
 * bind throws and names the first missing id, so layout changes that drop a view used by the
 * animation fail as soon as the screen binds.
 */
package app.core;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomBorderlessTransparentUnderlineButton;

public final class WelcomeAnimatedBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button btCreateAccount;

  @NonNull
  public final Button btEnter;

  @NonNull
  public final CustomBorderlessTransparentUnderlineButton btKnowMore;

  @NonNull
  public final ConstraintLayout buttonsArea;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView orangeCircle;

  @NonNull
  public final TextView blackTitle;

  @NonNull
  public final TextView blackTitle2;

  @NonNull
  public final TextView whiteTitle;

  @NonNull
  public final TextView whiteTitle2;

  @NonNull
  public final ImageView whiteCircle;

  public WelcomeAnimatedBinding(@NonNull ConstraintLayout rootView, @NonNull Button btCreateAccount,
      @NonNull Button btEnter, @NonNull CustomBorderlessTransparentUnderlineButton btKnowMore,
      @NonNull ConstraintLayout buttonsArea, @NonNull ImageView ivCenter,
      @NonNull ImageView orangeCircle, @NonNull TextView blackTitle,
      @NonNull TextView blackTitle2, @NonNull TextView whiteTitle,
      @NonNull TextView whiteTitle2, @NonNull ImageView whiteCircle) {
    this.root = rootView;
    this.btCreateAccount = btCreateAccount;
    this.btEnter = btEnter;
    this.btKnowMore = btKnowMore;
    this.buttonsArea = buttonsArea;
    this.ivCenter = ivCenter;
    this.orangeCircle = orangeCircle;
    this.blackTitle = blackTitle;
    this.blackTitle2 = blackTitle2;
    this.whiteTitle = whiteTitle;
    this.whiteTitle2 = whiteTitle2;
    this.whiteCircle = whiteCircle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Convenience form with no parent and no attachment, suited to setting the result as an
   * activity's content view.
   */
  @NonNull
  public static WelcomeAnimatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static WelcomeAnimatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root, which bind later casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_welcome_animated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so when several views are missing only the first in this order is
   * reported; the root must be a ConstraintLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static WelcomeAnimatedBinding bind(@NonNull View rootView) {
    int id;
    // Every id is assigned before its lookup, so a break from this labelled block leaves id
    // holding the view that could not be found.
    missingId: {
      id = R.id.btCreateAccount;
      Button btCreateAccount = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btCreateAccount == null) {
        break missingId;
      }

      id = R.id.btEnter;
      Button btEnter = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btEnter == null) {
        break missingId;
      }

      // The know-more button is cast to its custom button class, so a plain Button under this id
      // would throw ClassCastException rather than be reported as missing.
      id = R.id.btKnowMore;
      CustomBorderlessTransparentUnderlineButton btKnowMore =
          (CustomBorderlessTransparentUnderlineButton) ViewBindings.findChildViewById(rootView, id);
      if (btKnowMore == null) {
        break missingId;
      }

      id = R.id.buttonsArea;
      ConstraintLayout buttonsArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonsArea == null) {
        break missingId;
      }

      id = R.id.ivCenter;
      ImageView ivCenter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.orangeCircle;
      ImageView orangeCircle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (orangeCircle == null) {
        break missingId;
      }

      // The four title fields drop the prefix their ids carry, so blackTitle is found under
      // rciBlackTitle, and the same holds for the other three.
      id = R.id.rciBlackTitle;
      TextView blackTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (blackTitle == null) {
        break missingId;
      }

      id = R.id.rciBlackTitle2;
      TextView blackTitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (blackTitle2 == null) {
        break missingId;
      }

      id = R.id.rciWhiteTitle;
      TextView whiteTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (whiteTitle == null) {
        break missingId;
      }

      id = R.id.rciWhiteTitle2;
      TextView whiteTitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (whiteTitle2 == null) {
        break missingId;
      }

      id = R.id.whiteCircle;
      ImageView whiteCircle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (whiteCircle == null) {
        break missingId;
      }

      // Reached only when all eleven children were found; arguments follow the constructor's
      // parameter order.
      return new WelcomeAnimatedBinding((ConstraintLayout) rootView, btCreateAccount, btEnter,
          btKnowMore, buttonsArea, ivCenter, orangeCircle, blackTitle, blackTitle2,
          whiteTitle, whiteTitle2, whiteCircle);
    }
    // getResourceName converts the failing numeric id into its resource name for a readable
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
