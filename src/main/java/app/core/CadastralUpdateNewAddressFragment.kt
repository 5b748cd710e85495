/*
 * Shows a form for a new address, copies the view model's LiveData values into its inputs and
 * sends the trimmed values back to the view model when the confirm button is pressed.
 * onViewCreated attaches the text watchers, then the click listeners, then the observers. The
 * watchers and the UF and city selections call updateConfirmButton, which enables the button only
 * while UF, city, neighborhood, number and street are all non-empty. UF and city cannot be typed
 * into: a click opens a list dialog, the choice goes to selectUf or selectCity, and the chosen
 * value comes back through an observed LiveData.
 */
package app.core

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.data.entities.list.StringListItem
import com.allato.rci.rciinvestidor.data.entities.open_account.address.City
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.CadastralUpdateActivity
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.new_address.CadastralUpdateNewAddressViewModel

class CadastralUpdateNewAddressFragment: BaseFragment(), CustomDialogListItemFilter.Callback {

  /**
   * Scoped to the host activity, so its state outlives this fragment's view and is shared with
   * other fragments of the same activity.
   */
  private val viewModel: CadastralUpdateNewAddressViewModel by activityViewModels()

  /**
   * Set in onCreateView and cleared in onDestroyView so the view tree is not held after it is
   * destroyed; it is null outside that span.
   */
  private var binding: FragmentCadastralUpdateNewAddressBinding? = null

  /**
   * Built when the observed UF list arrives; until then openUfDialog gives its list a null
   * adapter, so the list shows nothing.
   */
  private var ufAdapter: DialogListAdapter? = null
  private var ufWatcher: TextWatcher? = null
  private var cityWatcher: TextWatcher? = null
  private var neighborhoodWatcher: TextWatcher? = null
  private var streetWatcher: TextWatcher? = null
  private var numberWatcher: TextWatcher? = null

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
  ): View? {
    binding = FragmentCadastralUpdateNewAddressBinding.inflate(inflater, container, false)
    return binding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  /**
   * Recomputes the confirm button from the current text each time the fragment resumes.
   */
  override fun onResume() {
    super.onResume()

    updateConfirmButton()
  }

  override fun onStart() {
    super.onStart()
    // Runs on every start, after onViewCreated, so the observers registered there receive whatever
    // the reload publishes.
    viewModel.reload()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setupViews()
  }

  private fun setupViews() {
    // Watchers are attached before the observers, so text that the observers later write into the
    // inputs also triggers updateConfirmButton.
    addTextWatchers()
    bindListeners()
    observeViewModel()
  }

  private fun bindListeners() {
    binding?.confirmButton?.setOnClickListener {
      // validateForm sets a message on each failing field, and saving happens only when every
      // check passes. UF and city are not passed here because they reach the view model through
      // selectUf and selectCity. Number is sent untrimmed, unlike the other fields.
      if(validateForm()) {
        val neighborhood = binding?.neighborhoodInput?.text.toString().trim()
        val street = binding?.streetInput?.text.toString().trim()
        val number = binding?.numberInput?.text.toString()
        val complement = binding?.complementInput?.text.toString().trim()
        viewModel.saveAddress(
          neighborhood = neighborhood,
          street = street,
          number = number,
          complement = complement
        )
      }
    }

    // With no key listener the field cannot be typed into, so its text changes only through setUf.
    // A click opens the picker instead.
    binding?.ufInput?.keyListener = null
    binding?.ufInput?.setOnClickListener {
      openUfDialog()
    }

    binding?.cityInput?.keyListener = null
    binding?.cityInput?.setOnClickListener {
      openCityDialog()
    }
  }

  private fun observeViewModel() {
    // Only SaveCompleted has any effect in handleCommand.
    viewModel.getEventSubject().observe(viewLifecycleOwner) {
      handleCommand(it)
    }
    viewModel.getStateSubject().observe(viewLifecycleOwner) {
      if(it != null) showState(it)
    }
    // Each observer skips null and writes the value into its input. Writing the text fires that
    // input's watcher, which recomputes the confirm button.
    viewModel.getUfs().observe(viewLifecycleOwner) { if(it != null) setUfList(it) }
    viewModel.getSelectedUf().observe(viewLifecycleOwner) { if(it != null) setUf(it) }
    viewModel.getSelectedCityName().observe(viewLifecycleOwner) { if(it != null) setCity(it) }
    viewModel.getNeighborhoodState().observe(viewLifecycleOwner) { if(it != null) setNeighborhood(it) }
    viewModel.getStreetState().observe(viewLifecycleOwner) { if(it != null) setStreet(it) }
    viewModel.getComplementState().observe(viewLifecycleOwner) { if(it != null) setComplement(it) }
    viewModel.getNumberState().observe(viewLifecycleOwner) { if(it != null) setNumber(it) }
  }

  private fun addTextWatchers() {
    // All five watchers are the same: only afterTextChanged does work, and it re-checks the
    // confirm button.
    ufWatcher = object: TextWatcher {
      override fun afterTextChanged(s: Editable?) = updateConfirmButton()
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }
    binding?.ufInput?.addTextChangedListener(ufWatcher)

    cityWatcher = object: TextWatcher {
      override fun afterTextChanged(s: Editable?) = updateConfirmButton()
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }
    binding?.cityInput?.addTextChangedListener(cityWatcher)

    neighborhoodWatcher = object: TextWatcher {
      override fun afterTextChanged(s: Editable?) = updateConfirmButton()
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }
    binding?.neighborhoodInput?.addTextChangedListener(neighborhoodWatcher)

    streetWatcher = object: TextWatcher {
      override fun afterTextChanged(s: Editable?) = updateConfirmButton()
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }
    binding?.numberInput?.addTextChangedListener(streetWatcher)

    numberWatcher = object: TextWatcher {
      override fun afterTextChanged(s: Editable?) = updateConfirmButton()
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }
    binding?.streetInput?.addTextChangedListener(numberWatcher)
  }

  private fun showState(state: CadastralUpdateNewAddressViewModel.State) {
      // The error goes through updateStateIfChanged under the key "error", and a non-null error is
      // passed to showError. The city flags are applied on every state.
      updateStateIfChanged("error", state.error) { error -> if(error != null) showError(error) }
      updateCityState(
        isLoading = state.cityIsLoading,
        isEnabled = state.cityIsEnabled
      )
  }

  /**
   * The cast assumes the host is CadastralUpdateActivity and throws ClassCastException otherwise.
   */
  private fun handleCommand(command: CadastralUpdateNewAddressViewModel.Effect) {
    when(command) {
      is CadastralUpdateNewAddressViewModel.Effect.SaveCompleted -> {
        (activity as CadastralUpdateActivity).notifyCurrentFragment()
      }
      else                                                       -> Unit
    }
  }

  /**
   * The error is only passed to the activity's logError; nothing is shown on screen here.
   */
  private fun showError(throwable: Throwable) {
    with(activity as CadastralUpdateActivity) {
      this.logError(throwable)
    }
  }

  /**
   * Checks untrimmed text, so an input holding only spaces, such as "  ", counts as filled and
   * enables the button. validateForm then rejects it for neighborhood, number and street, which it
   * trims. Complement is not required.
   */
  private fun updateConfirmButton() {
    val ufFilled = binding?.ufInput?.text.toString().isNotEmpty()
    val cityFilled = binding?.cityInput?.text.toString().isNotEmpty()
    val neighborhoodFilled = binding?.neighborhoodInput?.text.toString().isNotEmpty()
    val numberFilled = binding?.numberInput?.text.toString().isNotEmpty()
    val streetFilled = binding?.streetInput?.text.toString().isNotEmpty()

    if(ufFilled && cityFilled && neighborhoodFilled && numberFilled && streetFilled) {
      enableConfirm()
    } else {
      disableConfirm()
    }
  }

  /**
   * Compares the requested flags with cityLayout's current isEnabled and isLoading() and calls
   * only the helper that the change needs. Example: isEnabled=true and isLoading=false while the
   * layout is still loading calls showCityError; the same flags when the layout is not loading
   * call clearCityError. Example: isEnabled=false and isLoading=false on an enabled layout that is
   * not loading only calls hideCityLoading.
   */
  private fun updateCityState(isLoading: Boolean, isEnabled: Boolean) = with(binding) {
    if(isEnabled) {
      if(this?.cityLayout?.isEnabled == false) {
        clearCityError()
      }
      if(isLoading) {
        if(this?.cityLayout?.isLoading() == false) {
          showCityLoading()
        }

      } else {
        if(this?.cityLayout?.isLoading() == true) {
          showCityError()
        } else {
          clearCityError()
        }
      }
    } else {
      if(this?.cityLayout?.isEnabled == true) {
        hideCityLoading()
      }
      if(isLoading) {
        if(this?.cityLayout?.isLoading() == false) {
          showCityLoading()
        }
      } else {
        if(this?.cityLayout?.isLoading() == true) {
          showCityError()
        }
      }
    }
  }

  private fun showCityError() {
    // Resets the layout with the city string as its hint. updateCityState reaches this when
    // loading stops while the layout still reports loading.
    binding?.cityLayout?.resetWithHint(getString(R.string.tx_city))
  }
  private fun hideCityLoading() {
    // Disables the city input; updateCityState calls this when the state turns the field off while
    // the layout is still enabled.
    binding?.cityLayout?.disableInput()
  }
  private fun showCityLoading() {
    binding?.cityLayout?.showLoading()
  }
  private fun clearCityError() {
    binding?.cityLayout?.enableInput()
  }

  private fun enableConfirm() {
    binding?.confirmButton?.isEnabled = true
  }
  private fun disableConfirm() {
    binding?.confirmButton?.isEnabled = false
  }

  /**
   * Clears all five layout errors first so messages from an earlier attempt do not remain. Each
   * field is then checked on its own, so every failing field gets its message in one pass.
   * Neighborhood and street need at least 2 characters after trimming: " a " trims to "a" (length
   * 1) and gets the invalid message, while "ab" passes. Number only has to be non-blank, and
   * complement is not checked.
   */
  private fun validateForm(): Boolean {
    var isValid = true
    binding?.ufLayout?.error = null
    binding?.cityLayout?.error = null
    binding?.neighborhoodLayout?.error = null
    binding?.numberLayout?.error = null
    binding?.streetLayout?.error = null

    // UF
    if (binding?.ufInput?.text.toString().isEmpty()) {
      val error = getString(R.string.err_uf_required)
      binding?.ufLayout?.error = error
      isValid = false
    }

    // City
    if (binding?.cityInput?.text.toString().isEmpty()) {
      val error = getString(R.string.err_city_required)
      binding?.cityLayout?.error = error
      isValid = false
    }

    // Neighborhood
    val neighborhood = binding?.neighborhoodInput?.text!!.trim().toString()
    if(neighborhood.isEmpty()) {
      val error = getString(R.string.err_neighborhood_required)
      binding?.neighborhoodLayout?.error = error
      isValid = false
    } else if(neighborhood.length < 2) {
      val error = getString(R.string.err_invalid_neighborhood)
      binding?.neighborhoodLayout?.error = error
      isValid = false
    }

    // Number
    if (binding?.numberInput?.text.toString().trim().isEmpty()) {
      val error = getString(R.string.err_number_required)
      binding?.numberLayout?.error = error
      isValid = false
    }

    // Public place
    val street = binding?.streetInput?.text.toString().trim()
    if(street.isEmpty()) {
      val error = getString(R.string.err_public_place_required)
      binding?.streetLayout?.error = error
      isValid = false
    } else if(binding?.streetInput?.text!!.trim().toString().length < 2) {
      val error = getString(R.string.err_invalid_street)
      binding?.streetLayout?.error = error
      isValid = false
    }

    return isValid
  }

  private fun openCityDialog() {
    // Passes a copy of the view model's current city list, or an empty list if none is loaded,
    // together with a request code. The choice comes back through onItemChosen, which matches that
    // same code.
    val listFilterDialog = CustomDialogListItemFilter.newInstance(
      getString(R.string.dialog_select_city_title),
      ArrayList<StringListItem>(viewModel.cities.value.orEmpty()),
      "dialog_confirm_business_address_city_selection"
    )
    listFilterDialog.show(childFragmentManager, "CITY_BUSINESS_DIALOG")
  }

  private fun setUfList(items: List<String>) {
    // Replaced each time a new list arrives; an open dialog keeps the adapter it was given when it
    // opened.
    ufAdapter = DialogListAdapter(activity!!, items)
  }

  private fun setUf(uf: String) {
    binding?.ufInput?.setText(SpannableStringBuilder(uf))
  }

  private fun setCity(city: String?) = binding?.cityInput?.setText(SpannableStringBuilder(city))

  private fun setNeighborhood(neighborhood: String) {
    binding?.neighborhoodInput?.text = SpannableStringBuilder.valueOf(neighborhood)
  }

  private fun setStreet(street: String) {
    binding?.streetInput?.text = SpannableStringBuilder.valueOf(street)
  }

  private fun setComplement(complement: String?) {
    binding?.complementInput?.text = SpannableStringBuilder.valueOf(complement)
  }

  private fun setNumber(number: String) {
    binding?.numberInput?.text = SpannableStringBuilder.valueOf(number)
  }

  private fun openUfDialog() {
    // A new dialog is built from alert_dialog_view on every click, with ufAdapter as its list.
    val alertDialogBuilder = AlertDialog.Builder(context!!, R.style.CustomAlertDialog)
    val inflater = layoutInflater
    val dialogView = inflater.inflate(R.layout.alert_dialog_view, null)
    val tvTitle = dialogView.findViewById<TextView>(R.id.tvTitle)
    tvTitle.text = getString(R.string.dialog_select_uf_title)
    val lvListItems = dialogView.findViewById<ListView>(R.id.lvListItems)
    lvListItems.adapter = ufAdapter
    alertDialogBuilder.setView(dialogView)
    val alertDialog = alertDialogBuilder.create()
    // The listener is set after create() so it can dismiss that same dialog. selectUf receives the
    // list position, so positions follow the order of the list passed to setUfList.
    lvListItems.onItemClickListener =
      AdapterView.OnItemClickListener { _: AdapterView<*>?, _: View?, position: Int, _: Long ->
        viewModel.selectUf(position)
        // Runs before the chosen UF text arrives through the getSelectedUf observer, whose setText
        // fires the watcher and checks the button again.
        updateConfirmButton()
        alertDialog.dismiss()
      }
    alertDialog.show()
  }


  /**
   * Only the city request code is handled, and any other code is ignored. The cast to City assumes
   * the dialog returns items from viewModel.cities. Focus moves on to the neighborhood input.
   */
  override fun onItemChosen(itemString: StringListItem, requestCode: String) {
    when (requestCode) {
      "dialog_confirm_business_address_city_selection" -> {
        binding?.neighborhoodInput?.requestFocus()
        viewModel.selectCity(itemString as City)
        updateConfirmButton()
      }
    }
  }

  /**
   * Returns a plain instance with no arguments set.
   */
  companion object Factory {
    fun create(): CadastralUpdateNewAddressFragment = CadastralUpdateNewAddressFragment().apply {
    }
  }
}
