/*
 * Binds the request transfer layout to typed view fields. inflate() creates the tree from its
 * layout resource and calls bind(). bind() resolves twenty-four children by id, in alphabetical
 * order of their names, and constructs the binding with them and the root. An absent child stops
 * bind() with a NullPointerException that carries that child's resource name. The root is cast to
 * ConstraintLayout only after every child has been found, and the resulting instance is an
 * immutable holder tied to one view tree.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.ClearErrorTextInputLayout;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;

public final class RequestTransferBinding {
  /**
   * Root of the inflated tree, stored after bind() casts it to ConstraintLayout; getRoot() hands
   * back this reference.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * First id checked by bind(), so when it is among several missing views the error reports this
   * one.
   */
  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final TextView accountType;

  @NonNull
  public final LinearLayout accountWrapper;

  @NonNull
  public final TextView agencyLabel;

  @NonNull
  public final TextView agencyNumber;

  @NonNull
  public final LinearLayout agencyWrapper;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView balanceLabel;

  @NonNull
  public final TextView bankName;

  /**
   * Typed as the app's CustomPrimaryButton, so a view of an incompatible class under this id fails
   * the cast in bind().
   */
  @NonNull
  public final CustomPrimaryButton btDoTransfer;

  @NonNull
  public final CardView cardView;

  /**
   * A FrameLayout like dividerCard. Both are required, so removing either from the layout makes
   * bind() throw.
   */
  @NonNull
  public final FrameLayout divider;

  @NonNull
  public final FrameLayout dividerCard;

  /**
   * Typed as TextInputEditText and held apart from tyTransferValue, which bind() finds by its own
   * id.
   */
  @NonNull
  public final TextInputEditText etTransferValue;

  /**
   * One of five LinearLayout fields. Changing any of them in the layout to another ViewGroup class
   * breaks the assignment cast in bind().
   */
  @NonNull
  public final LinearLayout headerWrapper;

  @NonNull
  public final LinearLayout llInvestmentValueWrapper;

  @NonNull
  public final LinearLayout llValueWrapper;

  /**
   * Bound as AppCompat's SwitchCompat, so the layout view must be that class or a subclass for the
   * cast to pass.
   */
  @NonNull
  public final SwitchCompat swTransferAll;

  @NonNull
  public final TextView tvAccountDescription;

  @NonNull
  public final TextView tvCurrencyLabel;

  @NonNull
  public final TextView tvSwitchLabel;

  @NonNull
  public final TextView tvTransferValueLabel;

  /**
   * The last field and the last lookup in bind(); its type is the custom ClearErrorTextInputLayout
   * from the app's ui.custom package.
   */
  @NonNull
  public final ClearErrorTextInputLayout tyTransferValue;

  public RequestTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountLabel, @NonNull TextView accountNumber,
      @NonNull TextView accountType, @NonNull LinearLayout accountWrapper,
      @NonNull TextView agencyLabel, @NonNull TextView agencyNumber,
      @NonNull LinearLayout agencyWrapper, @NonNull TextView balance,
      @NonNull TextView balanceLabel, @NonNull TextView bankName,
      @NonNull CustomPrimaryButton btDoTransfer, @NonNull CardView cardView,
      @NonNull FrameLayout divider, @NonNull FrameLayout dividerCard,
      @NonNull TextInputEditText etTransferValue, @NonNull LinearLayout headerWrapper,
      @NonNull LinearLayout llInvestmentValueWrapper, @NonNull LinearLayout llValueWrapper,
      @NonNull SwitchCompat swTransferAll, @NonNull TextView tvAccountDescription,
      @NonNull TextView tvCurrencyLabel, @NonNull TextView tvSwitchLabel,
      @NonNull TextView tvTransferValueLabel, @NonNull ClearErrorTextInputLayout tyTransferValue) {
    this.rootView = rootView;
    this.accountLabel = accountLabel;
    this.accountNumber = accountNumber;
    this.accountType = accountType;
    this.accountWrapper = accountWrapper;
    this.agencyLabel = agencyLabel;
    this.agencyNumber = agencyNumber;
    this.agencyWrapper = agencyWrapper;
    this.balance = balance;
    this.balanceLabel = balanceLabel;
    this.bankName = bankName;
    this.btDoTransfer = btDoTransfer;
    this.cardView = cardView;
    this.divider = divider;
    this.dividerCard = dividerCard;
    this.etTransferValue = etTransferValue;
    this.headerWrapper = headerWrapper;
    this.llInvestmentValueWrapper = llInvestmentValueWrapper;
    this.llValueWrapper = llValueWrapper;
    this.swTransferAll = swTransferAll;
    this.tvAccountDescription = tvAccountDescription;
    this.tvCurrencyLabel = tvCurrencyLabel;
    this.tvSwitchLabel = tvSwitchLabel;
    this.tvTransferValueLabel = tvTransferValueLabel;
    this.tyTransferValue = tyTransferValue;
  }

  /**
   * Returns the root stored at construction, which is the same view that inflate() created or that
   * bind() received.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, with attachToRoot false. The
    // explicit addView below does the attaching, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_request_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both attached and detached roots go through bind(), so the same missing-view check applies
    // either way.
    return bind(root);
  }

  @NonNull
  public static RequestTransferBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to that lookup's
    // resource, and the statements after the block turn it into the error message.
    missingId: {
      id = R.id.accountLabel;
      // Yields a descendant with this id or null. A found view of an incompatible class fails the
      // implicit cast to TextView.
      TextView accountLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountLabel == null) {
        break missingId;
      }

      id = R.id.accountNumber;
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.accountType;
      TextView accountType = ViewBindings.findChildViewById(rootView, id);
      if (accountType == null) {
        break missingId;
      }

      id = R.id.accountWrapper;
      LinearLayout accountWrapper = ViewBindings.findChildViewById(rootView, id);
      if (accountWrapper == null) {
        break missingId;
      }

      id = R.id.agencyLabel;
      TextView agencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (agencyLabel == null) {
        break missingId;
      }

      id = R.id.agencyNumber;
      TextView agencyNumber = ViewBindings.findChildViewById(rootView, id);
      if (agencyNumber == null) {
        break missingId;
      }

      id = R.id.agencyWrapper;
      LinearLayout agencyWrapper = ViewBindings.findChildViewById(rootView, id);
      if (agencyWrapper == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.balanceLabel;
      TextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceLabel == null) {
        break missingId;
      }

      id = R.id.bankName;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.btDoTransfer;
      CustomPrimaryButton btDoTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btDoTransfer == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.divider;
      FrameLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerCard;
      FrameLayout dividerCard = ViewBindings.findChildViewById(rootView, id);
      if (dividerCard == null) {
        break missingId;
      }

      id = R.id.etTransferValue;
      TextInputEditText etTransferValue = ViewBindings.findChildViewById(rootView, id);
      if (etTransferValue == null) {
        break missingId;
      }

      id = R.id.headerWrapper;
      LinearLayout headerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (headerWrapper == null) {
        break missingId;
      }

      id = R.id.llInvestmentValueWrapper;
      LinearLayout llInvestmentValueWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llInvestmentValueWrapper == null) {
        break missingId;
      }

      id = R.id.llValueWrapper;
      LinearLayout llValueWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llValueWrapper == null) {
        break missingId;
      }

      id = R.id.swTransferAll;
      SwitchCompat swTransferAll = ViewBindings.findChildViewById(rootView, id);
      if (swTransferAll == null) {
        break missingId;
      }

      id = R.id.tvAccountDescription;
      TextView tvAccountDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDescription == null) {
        break missingId;
      }

      id = R.id.tvCurrencyLabel;
      TextView tvCurrencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyLabel == null) {
        break missingId;
      }

      id = R.id.tvSwitchLabel;
      TextView tvSwitchLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchLabel == null) {
        break missingId;
      }

      id = R.id.tvTransferValueLabel;
      TextView tvTransferValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferValueLabel == null) {
        break missingId;
      }

      // This is the final check; getting past it means all twenty-four children were found.
      id = R.id.tyTransferValue;
      ClearErrorTextInputLayout tyTransferValue = ViewBindings.findChildViewById(rootView, id);
      if (tyTransferValue == null) {
        break missingId;
      }

      // Only here is rootView cast, so a root of another class throws ClassCastException after all
      // lookups pass, not the missing-view error.
      return new RequestTransferBinding((ConstraintLayout) rootView, accountLabel, accountNumber,
          accountType, accountWrapper, agencyLabel, agencyNumber, agencyWrapper, balance,
          balanceLabel, bankName, btDoTransfer, cardView, divider, dividerCard, etTransferValue,
          headerWrapper, llInvestmentValueWrapper, llValueWrapper, swTransferAll,
          tvAccountDescription, tvCurrencyLabel, tvSwitchLabel, tvTransferValueLabel,
          tyTransferValue);
    }
    // Converts the failing id to its package:type/entry name; for example, a missing bankName
    // yields a name ending in id/bankName.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means inflate() and bind() never hand out a binding with a missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
