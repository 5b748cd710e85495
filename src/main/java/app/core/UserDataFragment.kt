/*
 * Shows the customer's registration data as label and value text rows and links to the cadastral
 * update. The binding lives from onCreateView to onDestroyView. onViewCreated ties the view
 * model's personData and state to the view's lifecycle: each non-null person rebuilds the rows,
 * and state toggles loading or reports errors through MainActivity. The update button opens the
 * update, and a successful 3165 result makes the view model load the data again.
 */
package app.core

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.user_data.UserDataViewModel
import com.allato.rci.rciinvestidor.ui.main.MainActivity

/**
 * The profile's "my data" screen, opened from MainActivity.openMyData under the
 * "user_data_fragment" tag: the customer's registration data as UserDataViewModel formats it, and the
 * way to update it (the cadastral update, whose result 3165 the activity forwards here).
 */
class UserDataFragment : BaseFragment() {

    private var binding: UserDataBinding? = null

    // Made by the activity's view-model factory, and kept by this screen, so each opening loads the data anew.
    private val viewModel: UserDataViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = UserDataBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view from being held; later binding?. calls
        // then do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers tied to viewLifecycleOwner stop when the view is destroyed, so a recreated
        // view registers fresh ones without duplicates. A null person is ignored.
        viewModel.personData.observe(viewLifecycleOwner) { it?.let { person -> showPerson(person) } }
        viewModel.getStateSubject().observe(viewLifecycleOwner) { state ->
            state?.let {
                updateStateIfChanged("loading", it.isLoading) { loading -> if (loading) showLoading() else dismissLoading() }
                // Both casts to MainActivity throw if the fragment's activity is not a
                // MainActivity.
                updateStateIfChanged("error", it.error) { error -> error?.let { e -> (activity as MainActivity).reportError(e) } }
            }
        }
        binding?.updateDataButton?.setOnClickListener { (activity as MainActivity).openCadastralUpdate(false) }
    }

    /** A row per piece of data; rows whose flag says the data is absent are left out. */
    private fun showPerson(person: CustomerRegistration) {
        val address = person.address
        // Flags are read as value == true, so a flag still null hides its row. For example, with
        // hasFatherName unset the father's name is left out even when present.
        val rows = listOf(
            R.string.user_data_name to person.fullName,
            R.string.user_data_cpf to person.cpf?.let { InputMasks.formatCpf(it) },
            R.string.user_data_birth_date to person.birthDate,
            R.string.user_data_gender to person.gender,
            R.string.user_data_civil_status to person.civilStatus,
            R.string.user_data_spouse to person.spouseName.takeIf { viewModel.isSecondCivilStatus.value == true },
            R.string.user_data_mother to person.motherName,
            R.string.user_data_father to person.fatherName.takeIf { viewModel.hasFatherName.value == true },
            R.string.user_data_email to person.contact?.email,
            R.string.user_data_cellphone to person.contact?.cellPhone,
            R.string.user_data_telephone to person.contact?.telephone.takeIf { viewModel.hasTelephone.value == true },
            R.string.user_data_address to address?.let {
                // Null parts are dropped and blank ones filtered before joining. Street "Rua A",
                // number "10", a blank adjunct and the rest null give "Rua A, 10". All blank gives
                // an empty string and so no row.
                listOfNotNull(it.street, it.number, it.adjunct, it.neighborhood, it.city, it.state, it.zipCode).filter(String::isNotBlank).joinToString(", ")
            },
            R.string.user_data_occupation to person.occupation?.occupationName,
            R.string.user_data_company to person.occupation?.companyName.takeIf { viewModel.hasCompanyName.value == true },
            R.string.user_data_equity to person.equityValue
        )
        binding?.dataList?.run {
            // Clearing first makes each new person replace the rows instead of appending to them.
            removeAllViews()
            for ((label, value) in rows) {
                if (value.isNullOrEmpty()) continue
                addView(TextView(context).apply {
                    text = getString(label)
                    setTextColor(context.getColor(R.color.menu_icon_unselected))
                })
                addView(TextView(context).apply {
                    text = value
                    textSize = 16f
                    // Padding is in pixels and separates each pair from the next label; textSize
                    // 16f is in sp.
                    setPadding(0, 0, 0, 24)
                })
            }
        }
    }

    /** A finished cadastral update (3165, forwarded by the activity) changed the data: it is read again. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, and cancelled updates, leave the shown data unchanged.
        if (requestCode == 3165 && resultCode == Activity.RESULT_OK) {
            viewModel.loadUserData()
        }
    }

    companion object {
        fun newInstance(): UserDataFragment = UserDataFragment()
    }
}
