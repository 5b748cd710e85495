/*
 * Gives typed access to the eighteen child views of the easy_car_administration layout, from the
 * continue button and car images down to the help and rules texts. inflate builds the layout and
 * passes its root to bind. bind looks up every child by id in a fixed order and constructs the
 * binding only once all eighteen are found, so no public field is null after construction. There
 * is no single-argument inflate here, so callers pass a parent and a flag: null and false for a
 * detached view.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.logged.easy_car.administration.custom.EasyCarUserProgramStatusView;

/**
 * Holds the views of easy_car_administration, the Easy Car program dashboard.
 */
public final class EasyCarAdministrationBinding {
  /**
   * Kept private and exposed only through getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btContinue;

  @NonNull
  public final ImageView carImageColor;

  @NonNull
  public final ImageView carImageGrey;

  @NonNull
  public final TextView carNameText;

  @NonNull
  public final TextView carValueText;

  /**
   * contentView, errorView and finishedView are separate views found by their own ids; this class
   * shows or hides none of them.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView deadlineText;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final LinearLayout finishedView;

  @NonNull
  public final TextView investmentValueText;

  @NonNull
  public final TextView monthsText;

  @NonNull
  public final TextView percentageText;

  @NonNull
  public final TextView positionText;

  /**
   * These are two separate lists; neither gets an adapter or a layout manager here.
   */
  @NonNull
  public final RecyclerView recyclerAchievements;

  @NonNull
  public final RecyclerView rvMonthInvestment;

  @NonNull
  public final EasyCarUserProgramStatusView statusView;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvRules;

  /**
   * Only bind calls this, after every lookup has succeeded; the arguments follow the field order.
   */
  private EasyCarAdministrationBinding(@NonNull LinearLayout rootView, @NonNull Button btContinue, @NonNull ImageView carImageColor, @NonNull ImageView carImageGrey, @NonNull TextView carNameText, @NonNull TextView carValueText, @NonNull LinearLayout contentView, @NonNull TextView deadlineText, @NonNull TextView errorView, @NonNull LinearLayout finishedView, @NonNull TextView investmentValueText, @NonNull TextView monthsText, @NonNull TextView percentageText, @NonNull TextView positionText, @NonNull RecyclerView recyclerAchievements, @NonNull RecyclerView rvMonthInvestment, @NonNull EasyCarUserProgramStatusView statusView, @NonNull TextView tvHelp, @NonNull TextView tvRules) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.carImageColor = carImageColor;
    this.carImageGrey = carImageGrey;
    this.carNameText = carNameText;
    this.carValueText = carValueText;
    this.contentView = contentView;
    this.deadlineText = deadlineText;
    this.errorView = errorView;
    this.finishedView = finishedView;
    this.investmentValueText = investmentValueText;
    this.monthsText = monthsText;
    this.percentageText = percentageText;
    this.positionText = positionText;
    this.recyclerAchievements = recyclerAchievements;
    this.rvMonthInvestment = rvMonthInvestment;
    this.statusView = statusView;
    this.tvHelp = tvHelp;
    this.tvRules = tvRules;
  }

  /**
   * Returns the same LinearLayout that bind was given, as the view to place on screen.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EasyCarAdministrationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The flag is always false here, so the returned view is the inflated root rather than the
    // parent, since bind needs the root itself.
    View root = inflater.inflate(R.layout.easy_car_administration, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the return value the new root in both cases.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EasyCarAdministrationBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor, and id is assigned before each lookup so
    // that it then names the absent view. For example, if carImageGrey and tvHelp are both absent,
    // the third lookup breaks, id holds R.id.carImageGrey, and tvHelp is never looked up.
    missingId: {
      id = R.id.btContinue;
      Button btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }
      id = R.id.carImageColor;
      ImageView carImageColor = ViewBindings.findChildViewById(rootView, id);
      if (carImageColor == null) {
        break missingId;
      }
      id = R.id.carImageGrey;
      ImageView carImageGrey = ViewBindings.findChildViewById(rootView, id);
      if (carImageGrey == null) {
        break missingId;
      }
      id = R.id.carNameText;
      TextView carNameText = ViewBindings.findChildViewById(rootView, id);
      if (carNameText == null) {
        break missingId;
      }
      id = R.id.carValueText;
      TextView carValueText = ViewBindings.findChildViewById(rootView, id);
      if (carValueText == null) {
        break missingId;
      }
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      id = R.id.deadlineText;
      TextView deadlineText = ViewBindings.findChildViewById(rootView, id);
      if (deadlineText == null) {
        break missingId;
      }
      id = R.id.errorView;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      id = R.id.finishedView;
      LinearLayout finishedView = ViewBindings.findChildViewById(rootView, id);
      if (finishedView == null) {
        break missingId;
      }
      id = R.id.investmentValueText;
      TextView investmentValueText = ViewBindings.findChildViewById(rootView, id);
      if (investmentValueText == null) {
        break missingId;
      }
      id = R.id.monthsText;
      TextView monthsText = ViewBindings.findChildViewById(rootView, id);
      if (monthsText == null) {
        break missingId;
      }
      id = R.id.percentageText;
      TextView percentageText = ViewBindings.findChildViewById(rootView, id);
      if (percentageText == null) {
        break missingId;
      }
      id = R.id.positionText;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }
      id = R.id.recyclerAchievements;
      RecyclerView recyclerAchievements = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAchievements == null) {
        break missingId;
      }
      id = R.id.rvMonthInvestment;
      RecyclerView rvMonthInvestment = ViewBindings.findChildViewById(rootView, id);
      if (rvMonthInvestment == null) {
        break missingId;
      }
      id = R.id.statusView;
      // If the view with this id is not an EasyCarUserProgramStatusView, the assignment throws
      // ClassCastException instead of the view being reported as missing.
      EasyCarUserProgramStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }
      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }
      id = R.id.tvRules;
      TextView tvRules = ViewBindings.findChildViewById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a LinearLayout; that can happen only
      // after all eighteen children are found.
      return new EasyCarAdministrationBinding((LinearLayout) rootView, btContinue, carImageColor, carImageGrey, carNameText, carValueText, contentView, deadlineText, errorView, finishedView, investmentValueText, monthsText, percentageText, positionText, recyclerAchievements, rvMonthInvestment, statusView, tvHelp, tvRules);
    }
    // Turns the numeric id into its full resource name for the message; this local shares its name
    // with the label, which Java keeps in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, and it names only the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
