/*
 * Shows a full-screen, non-cancelable dialog that lists staggered rates for an investment date.
 * newInstance stores the date as a fragment argument, and onStart reads it and passes it to a view
 * model shared with the host activity. The view model's loading, rates and error streams then
 * drive the progress bar, the list, and error handling in the activity. Because the request is
 * made in onStart, it is sent again every time the dialog starts. Back presses and outside taps do
 * not close the dialog; only the close button dismisses it.
 */
package app.core

import android.app.Dialog
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.investment.staggered.StaggeredProductInfoDialogViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StaggeredProductInfoDialogFragment: BaseDialogFragment() {

    private var binding: StaggeredProductInfoBinding? = null
    /**
     * Scoped to the host activity, so its state outlives this dialog. A reopened dialog can
     * briefly show the previous rates before the new request finishes.
     */
    private val viewModel: StaggeredProductInfoDialogViewModel by activityViewModels()
    private lateinit var adapter: RateListAdapter

    companion object {
        fun newInstance(investmentDate: String?): StaggeredProductInfoDialogFragment {
            val fragment = StaggeredProductInfoDialogFragment()

            val args = Bundle()
            // The key must match the one read in onStart. A null date is stored and later passed
            // on as null.
            args.putString("investment_date", investmentDate)
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back presses and touches outside the dialog no longer dismiss it.
        dialog.setCancelable(false)
        dialog.window?.attributes?.windowAnimations = R.style.Animation_WindowSlideUpDown

        // A transparent window background lets the inflated layout supply the visible background.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run in onCreate, before onCreateDialog builds the dialog with this theme.
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = StaggeredProductInfoBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, when the dialog window exists, to stretch it over the whole
        // screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        viewModel.requestRates(this.arguments?.getString("investment_date"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun setupView() {
        val dr = binding?.progressBar?.indeterminateDrawable
        // MULTIPLY blends the spinner drawable with the product color instead of replacing it.
        dr?.setColorFilter(requireContext().getColorCompat(R.color.product_with_liquidity), PorterDuff.Mode.MULTIPLY)
        binding?.ratesList?.layoutManager = LinearLayoutManager(context)

        observeViewModel()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding?.closeButton?.setOnClickListener {
            onCloseClick()
        }
    }

    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it != null)
                setLoading(it)
        }

        viewModel.rates.observe(viewLifecycleOwner) {
            // A null emission reaches showRates and is ignored there.
            showRates(it as ArrayList<StaggeredRatesResponse>?)
        }

        viewModel.getStateSubject().observe(viewLifecycleOwner) {
            if (it != null) showError(it)
        }
    }

    private fun onCloseClick() {
        dismiss()
    }

    private fun setLoading(loading: Boolean) {
        binding?.progressBar?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun showRates(rates: ArrayList<StaggeredRatesResponse>?) {
        if (rates != null) {
            // Each emission builds a fresh adapter, so the list is fully replaced instead of
            // merged.
            adapter = RateListAdapter(requireContext())
            adapter.replaceItems(rates)
            binding?.ratesList?.adapter = adapter
            adapter.notifyDataSetChanged()
        }
    }

    private fun showError(state: StaggeredProductInfoDialogViewModel.State) {
        // The block runs through updateIfChanged under the key "error". Only Throwable errors are
        // forwarded, and the host activity must be a BaseActivity for that cast to succeed.
        updateIfChanged("error", state.error) {
            if (it is Throwable) (activity as BaseActivity).error(it)
        }
    }
}
