/*
 * Collects typed references to the views of the fragment_open_account_confirm_business_address
 * layout, whose root is a ScrollView. inflate creates the layout from a LayoutInflater and passes
 * its root to bind, and bind can also be called on a root that already exists. bind finds each id
 * beneath the root, casts it to the declared class and throws a NullPointerException naming the
 * first absent id, so all 17 child fields of a bound instance are non-null. The six et fields
 * share suffixes with the six ty fields, but bind looks up each of them separately.
 */
package app.core;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.ClearErrorTextInputLayout;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;

/**
 * View binding for res/layout/fragment_open_account_confirm_business_address.xml.
 */
public final class OpenAccountAddressBinding {
  /**
   * Root of the layout. bind casts the received view to ScrollView only after every child lookup
   * succeeds, so a root of another class fails late, with ClassCastException.
   */
  public final ScrollView rootView;
  public final CustomPrimaryButton btContinue;
  /**
   * The et fields are typed as TextInputEditText and the ty fields as ClearErrorTextInputLayout,
   * and bind casts to exactly these classes. The layout must declare them, or subclasses, for the
   * matching ids.
   */
  public final TextInputEditText etCity;
  public final TextInputEditText etComplement;
  public final TextInputEditText etNeighborhood;
  public final TextInputEditText etNumber;
  public final TextInputEditText etStreet;
  public final TextInputEditText etUf;
  public final LinearLayout llFirstLine;
  public final LinearLayout llThirdLineWrapper;
  public final TextView tvDescription;
  public final TextView tvTitle;
  public final ClearErrorTextInputLayout tyCity;
  public final ClearErrorTextInputLayout tyComplement;
  public final ClearErrorTextInputLayout tyNeighborhood;
  public final ClearErrorTextInputLayout tyNumber;
  public final ClearErrorTextInputLayout tyStreet;
  public final ClearErrorTextInputLayout tyUf;

  /**
   * Stores the arguments without checks, so only bind guarantees non-null fields. Twelve
   * parameters are TextInputEditText or ClearErrorTextInputLayout in runs, so a swapped argument
   * in the call from bind would compile and bind the wrong field.
   */
  public OpenAccountAddressBinding(ScrollView rootView, CustomPrimaryButton btContinue,
      TextInputEditText etCity, TextInputEditText etComplement, TextInputEditText etNeighborhood,
      TextInputEditText etNumber, TextInputEditText etStreet, TextInputEditText etUf,
      LinearLayout llFirstLine, LinearLayout llThirdLineWrapper, TextView tvDescription,
      TextView tvTitle, ClearErrorTextInputLayout tyCity, ClearErrorTextInputLayout tyComplement,
      ClearErrorTextInputLayout tyNeighborhood, ClearErrorTextInputLayout tyNumber,
      ClearErrorTextInputLayout tyStreet, ClearErrorTextInputLayout tyUf) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.etCity = etCity;
    this.etComplement = etComplement;
    this.etNeighborhood = etNeighborhood;
    this.etNumber = etNumber;
    this.etStreet = etStreet;
    this.etUf = etUf;
    this.llFirstLine = llFirstLine;
    this.llThirdLineWrapper = llThirdLineWrapper;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.tyCity = tyCity;
    this.tyComplement = tyComplement;
    this.tyNeighborhood = tyNeighborhood;
    this.tyNumber = tyNumber;
    this.tyStreet = tyStreet;
    this.tyUf = tyUf;
  }

  /**
   * Returns the same ScrollView that bind received; nothing is looked up again.
   */
  public ScrollView getRoot() { return rootView; }

  /**
   * Precondition: rootView must be a ViewGroup. ViewBindings.findChildViewById searches only
   * beneath it and returns null for any other view, so the first check would throw. Lookups run in
   * field order and stop at the first missing id, so one exception names one id even if more are
   * absent.
   */
  public static OpenAccountAddressBinding bind(View rootView) {
    final int btContinueId = R.id.btContinue;
    // The cast precedes the null check: a view with this id but another class throws
    // ClassCastException, while a null result passes through to the check below.
    CustomPrimaryButton btContinue = (CustomPrimaryButton) ViewBindings.findChildViewById(rootView, btContinueId);
    if (btContinue == null) {
      // getResourceName turns the id into its full name, in the form package:id/btContinue, for
      // the message. It throws on its own if the id is unknown to these resources.
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(btContinueId)));
    }
    final int etCityId = R.id.etCity;
    TextInputEditText etCity = (TextInputEditText) ViewBindings.findChildViewById(rootView, etCityId);
    if (etCity == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(etCityId)));
    }
    final int etComplementId = R.id.etComplement;
    TextInputEditText etComplement = (TextInputEditText) ViewBindings.findChildViewById(rootView, etComplementId);
    if (etComplement == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(etComplementId)));
    }
    final int etNeighborhoodId = R.id.etNeighborhood;
    TextInputEditText etNeighborhood = (TextInputEditText) ViewBindings.findChildViewById(rootView, etNeighborhoodId);
    if (etNeighborhood == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(etNeighborhoodId)));
    }
    final int etNumberId = R.id.etNumber;
    TextInputEditText etNumber = (TextInputEditText) ViewBindings.findChildViewById(rootView, etNumberId);
    if (etNumber == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(etNumberId)));
    }
    final int etStreetId = R.id.etStreet;
    TextInputEditText etStreet = (TextInputEditText) ViewBindings.findChildViewById(rootView, etStreetId);
    if (etStreet == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(etStreetId)));
    }
    // Each lookup starts again from rootView, so bind does not check that an et view sits inside
    // its ty layout. It only requires each id somewhere under the root.
    final int etUfId = R.id.etUf;
    TextInputEditText etUf = (TextInputEditText) ViewBindings.findChildViewById(rootView, etUfId);
    if (etUf == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(etUfId)));
    }
    // The two LinearLayouts are required like the input fields. bind checks presence, not
    // visibility, so a hidden row must still exist in the layout.
    final int llFirstLineId = R.id.llFirstLine;
    LinearLayout llFirstLine = (LinearLayout) ViewBindings.findChildViewById(rootView, llFirstLineId);
    if (llFirstLine == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(llFirstLineId)));
    }
    final int llThirdLineWrapperId = R.id.llThirdLineWrapper;
    LinearLayout llThirdLineWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, llThirdLineWrapperId);
    if (llThirdLineWrapper == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(llThirdLineWrapperId)));
    }
    final int tvDescriptionId = R.id.tvDescription;
    TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, tvDescriptionId);
    if (tvDescription == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(tvDescriptionId)));
    }
    final int tvTitleId = R.id.tvTitle;
    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, tvTitleId);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(tvTitleId)));
    }
    // If two descendants share one of these ids, the search returns the first match in child order
    // and the other stays unbound.
    final int tyCityId = R.id.tyCity;
    ClearErrorTextInputLayout tyCity = (ClearErrorTextInputLayout) ViewBindings.findChildViewById(rootView, tyCityId);
    if (tyCity == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(tyCityId)));
    }
    final int tyComplementId = R.id.tyComplement;
    ClearErrorTextInputLayout tyComplement = (ClearErrorTextInputLayout) ViewBindings.findChildViewById(rootView, tyComplementId);
    if (tyComplement == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(tyComplementId)));
    }
    final int tyNeighborhoodId = R.id.tyNeighborhood;
    ClearErrorTextInputLayout tyNeighborhood = (ClearErrorTextInputLayout) ViewBindings.findChildViewById(rootView, tyNeighborhoodId);
    if (tyNeighborhood == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(tyNeighborhoodId)));
    }
    final int tyNumberId = R.id.tyNumber;
    ClearErrorTextInputLayout tyNumber = (ClearErrorTextInputLayout) ViewBindings.findChildViewById(rootView, tyNumberId);
    if (tyNumber == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(tyNumberId)));
    }
    final int tyStreetId = R.id.tyStreet;
    ClearErrorTextInputLayout tyStreet = (ClearErrorTextInputLayout) ViewBindings.findChildViewById(rootView, tyStreetId);
    if (tyStreet == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(tyStreetId)));
    }
    final int tyUfId = R.id.tyUf;
    ClearErrorTextInputLayout tyUf = (ClearErrorTextInputLayout) ViewBindings.findChildViewById(rootView, tyUfId);
    if (tyUf == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(tyUfId)));
    }
    // Reached only when all 17 lookups found a view. The ScrollView cast of the root happens here,
    // and the argument order must match the constructor.
    return new OpenAccountAddressBinding((ScrollView) rootView, btContinue, etCity,
        etComplement, etNeighborhood, etNumber, etStreet, etUf, llFirstLine, llThirdLineWrapper,
        tvDescription, tvTitle, tyCity, tyComplement, tyNeighborhood, tyNumber, tyStreet, tyUf);
  }

  /**
   * parent may be null only when attachToParent is false; with true, parent.addView is called and
   * a null parent throws NullPointerException.
   */
  public static OpenAccountAddressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent for the root's layout params, and
    // inflate then returns the root itself, which is what bind needs. With true, inflate would
    // return parent instead.
    View root = inflater.inflate(R.layout.fragment_open_account_confirm_business_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the root is already in parent before bind runs, so a bind
    // failure leaves it attached.
    return bind(root);
  }
}
