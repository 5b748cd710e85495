/*
 * Shows a user's investment program dashboard by rendering data from a view model that is shared
 * with the host activity. onViewCreated registers LiveData observers, creates the two list
 * adapters once, and sets layout managers and click listeners. Dashboard data flows through
 * bindDashboard into the texts, a progress-cropped car image and two horizontal lists. Each State
 * field is passed to updateStateIfChanged with a string key. The binding exists only between
 * onCreateView and onDestroyView, so every view access uses safe calls, and navigation goes
 * through the host activity cast to EasyCarActivity.
 */
package app.core

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.easy_car.EasyCarActivity
import com.allato.rci.rciinvestidor.ui.logged.easy_car.administration.EasyCarUserProgramAdministrationViewModel
import com.allato.rci.rciinvestidor.ui.logged.easy_car.administration.EasyCarUserProgramAdministrationViewModel.AdministrationEvent
import com.allato.rci.rciinvestidor.ui.logged.easy_car.administration.EasyCarUserProgramAdministrationViewModel.State

class EasyCarAdministrationFragment : BaseFragment() {

    //region Companion
    companion object {
        /**
         * Takes no arguments, so the fragment needs no Bundle and reads all of its data from the
         * shared view model.
         */
        fun newInstance(): EasyCarAdministrationFragment {
            return EasyCarAdministrationFragment()
        }
    }
    //endregion

    //region Variables
    private val viewModel: EasyCarUserProgramAdministrationViewModel by activityViewModels()
    /**
     * Both adapters are lateinit and are assigned together in initAdapters. Any use before that
     * call throws UninitializedPropertyAccessException.
     */
    private lateinit var _monthlyInvestmentAdapter: MonthlyInvestmentsAdapter
    private lateinit var _achievementsAdapter: AchievementAdapter

    /**
     * Non-null only from onCreateView until onDestroyView. Callbacks that run outside that window
     * find null and quietly do nothing.
     */
    private var binding: EasyCarAdministrationBinding? = null
    //endregion

    //region Methods
    private fun clearTexts() {
        // The with receiver is the nullable binding, so each assignment is guarded with this?.
        // When the binding is null, none of the texts change.
        with(binding) {
            this?.positionText?.text = null
            this?.carNameText?.text = null
            this?.investmentValueText?.text = null
            this?.carValueText?.text = null
            this?.monthsText?.text = null
            this?.percentageText?.text = null
            this?.deadlineText?.text = null
        }
    }

    /**
     * The adapter is attached again on every call, then its list is replaced and fully redrawn, so
     * repeated dashboard updates show only the latest gifts.
     */
    private fun showGifts(achievements: ArrayList<Gift>) {
        binding?.recyclerAchievements?.adapter = _achievementsAdapter
        _achievementsAdapter.setAchievements(achievements)
        _achievementsAdapter.notifyDataSetChanged()
    }

    /**
     * ShowDashboard opens the redeem bottom sheet rather than a dashboard screen. The other two
     * events hand navigation to the host activity.
     */
    private fun handleCommand(command: AdministrationEvent) {
        when (command) {
            is AdministrationEvent.ShowRegistrationForm -> (requireActivity() as EasyCarActivity).resetToBrandProgram()
            is AdministrationEvent.ShowDashboard -> {
                showRedeemAlert()
            }
            is AdministrationEvent.ShowSuccess -> {
                (activity as EasyCarActivity).showInvestmentSuccess()
            }
        }
    }

    /**
     * The content and error views are kept mutually exclusive: true shows the content and hides
     * the error, and false does the reverse.
     */
    private fun setContentVisible(visible: Boolean) {
        if (visible) {
            binding?.contentView?.visibility = View.VISIBLE
            binding?.errorView?.visibility = View.GONE
        } else {
            binding?.contentView?.visibility = View.GONE
            binding?.errorView?.visibility = View.VISIBLE
        }
    }

    private fun setFinishedVisible(finished: Boolean) {
        if (finished) {
            binding?.finishedView?.visibility = View.VISIBLE
        } else {
            binding?.finishedView?.visibility = View.GONE
        }
    }

    /**
     * Each field goes with its own key, so the error, loading and three status flags are handled
     * independently of one another.
     */
    private fun observeState(state: State) = with(state) {
        updateStateIfChanged("error", error, ::handleError)
        updateStateIfChanged("loading", loading, ::setLoading)
        updateStateIfChanged("documentStatusOk", documentStatusOk, ::updateDocumentStatus)
        updateStateIfChanged("cpfStatusOk", cpfStatusOk, ::updateCpfStatus)
        updateStateIfChanged("paymentsStatusOk", paymentsStatusOk, ::updatePaymentStatus)
    }

    /**
     * Money values go through CurrencyFormatter, and the other fields are built by plain
     * concatenation. For example, months 12 becomes "12 " followed by the tx_months string, and
     * percentage 45 becomes "45%".
     */
    private fun bindDashboard(userDashboard: CarDashboardResponse) {
        binding?.positionText?.text = CurrencyFormatter.formatCurrency(userDashboard.currentPosition)
        binding?.carNameText?.text = userDashboard.car
        binding?.investmentValueText?.text = CurrencyFormatter.formatCurrency(userDashboard.investmentValue)
        binding?.carValueText?.text = CurrencyFormatter.formatCurrency(userDashboard.carValue)
        binding?.monthsText?.text = userDashboard.months.toString() + " " + getString(R.string.tx_months)
        binding?.percentageText?.text = userDashboard.percentage.toString() + "%"
        binding?.deadlineText?.text = (getString(R.string.easy_car_gifts_deadline) + " " + userDashboard.finalDate)

        // The image, the monthly list and the gifts are updated after the texts. The car name is
        // uppercased before matching against the model types.
        loadCarImage(userDashboard.car.uppercase(), userDashboard.percentage)
        setMonthlyInvestments(userDashboard.investments)
        showGifts(userDashboard.gifts)
    }

    /**
     * Only the achievements adapter is checked, but both adapters are created in the same block,
     * so one check covers both. When the view is recreated while this fragment instance survives,
     * the existing adapters are reused.
     */
    private fun initAdapters() {
        if (!::_achievementsAdapter.isInitialized) {
            _achievementsAdapter = AchievementAdapter(requireContext(), object : AchievementAdapter.AchievementClickListener {
                override fun onAchievementClick(gift: Gift) {
                    showGiftInfo(gift)
                }
            })
            // The clicked item is ignored, and every month click opens the same rewards screen.
            _monthlyInvestmentAdapter = MonthlyInvestmentsAdapter(requireContext(), object : MonthlyInvestmentsAdapter.OnInvestmentClickListener {
                override fun onInvestmentClick(item: EasyCarMonthParcel?) {
                    openRewardsScreen()
                }
            })
        }
    }

    /**
     * Tapping the content view or the error view both ask the view model to open the dashboard.
     */
    private fun setClickListeners() {
        binding?.tvRules?.setOnClickListener { (activity as EasyCarActivity).showProgramRules(false) }
        binding?.tvHelp?.setOnClickListener { (activity as EasyCarActivity).showEasyCarFragment() }
        binding?.contentView?.setOnClickListener { viewModel.openDashboard() }
        binding?.errorView?.setOnClickListener { viewModel.openDashboard() }
        binding?.btContinue?.setOnClickListener { (requireActivity() as EasyCarActivity).showConclusion() }
    }

    private fun observeViewModel() {
        // Null states are skipped, so observeState always receives a non-null State.
        viewModel.getStateSubject().observe(viewLifecycleOwner) { it?.let(::observeState) }

        viewModel.getEventSubject().observe(viewLifecycleOwner, ::handleCommand)

        // Each observer drops null values, so its handler runs only with real data. Observers are
        // tied to viewLifecycleOwner and stop when the view is destroyed.
        with(viewModel) {
            dashboard.observe(viewLifecycleOwner) { it?.let(::bindDashboard) }
            investmentIndex.observe(viewLifecycleOwner) { it?.let(::scrollToPosition) }
            paymentsCompleted.observe(viewLifecycleOwner) { it?.let(::setFinishedVisible) }
            hasInvestment.observe(viewLifecycleOwner) { it?.let(::setContentVisible) }
        }
    }

    private fun setupRecyclerViews() {
        // Both lists scroll horizontally, in normal (non-reversed) order.
        binding?.recyclerAchievements?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding?.rvMonthInvestment?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * setupViews runs from onViewCreated, so the binding is already inflated when listeners and
     * layout managers are attached.
     */
    private fun setupViews() {
        observeViewModel()
        initAdapters()
        setupRecyclerViews()
        setClickListeners()
    }

    private fun showGiftInfo(gift: Gift) {
        // Shows the gift's name and description in a dialog, under a fixed tag in the child
        // fragment manager.
        InfoDialogFragment.factory.newInstance(title = gift.name, message = gift.description, closeLabel = getString(R.string.bt_got_it))
                .showDialog(childFragmentManager, "easy_car_adm_gift_info_dialog")
    }

    private fun showRedeemAlert() {
        ActionBottomSheetDialog.Factory.create(requireActivity() as EasyCarActivity)
            .showSheet(requireActivity().supportFragmentManager, "easy_car_redeem_alert_dialog_fragment")
    }

    /**
     * The first when branch whose model type appears in the name wins, so the branch order decides
     * which image is used. If no branch matches, both drawables stay null, nothing is drawn, and
     * hideLoading is not called from here.
     */
    private fun loadCarImage(car: String, percentage: Int) {
        var drawable: Drawable? = null
        var maskDrawable: Drawable? = null

        when {
            car.uppercase().contains(CarModel.KWID.type) -> {
                drawable = ContextCompat.getDrawable(requireContext(), R.drawable.kwid_outsider)
                maskDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.kwid_outsider_cinza)
            }
            car.uppercase().contains(CarModel.CAPTUR.type) -> {
                drawable = ContextCompat.getDrawable(requireContext(), R.drawable.renault_captur)
                maskDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.renault_captur_cinza)
            }
            car.uppercase().contains(CarModel.DUSTER.type) -> {
                drawable = ContextCompat.getDrawable(requireContext(), R.drawable.renault_duster)
                maskDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.renault_duster_cinza)
            }
            car.uppercase().contains(CarModel.SANDERO.type) -> {
                drawable = ContextCompat.getDrawable(requireContext(), R.drawable.renault_sandero_red)
                maskDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.renault_sandero_cinza)
            }
            car.uppercase().contains(CarModel.KICKS.type) -> {
                drawable = ContextCompat.getDrawable(requireContext(), R.drawable.kicks_advance)
                maskDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.kicks_advance_my_cinza)
            }
            car.uppercase().contains(CarModel.LOGAN.type) -> {
                drawable = ContextCompat.getDrawable(requireContext(), R.drawable.renault_logan)
                maskDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.renault_logan_cinza)
            }
            car.uppercase().contains(CarModel.FRONTIER.type) -> {
                drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_frontier_attack)
                maskDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.frontier_attack_cinza)
            }
            car.uppercase().contains(CarModel.VERSA.type) -> {
                drawable = ContextCompat.getDrawable(requireContext(), R.drawable.versa_advance)
                maskDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.versa_advance_cinza)
            }
            car.uppercase().contains(CarModel.STEPWAY.type) -> {
                drawable = ContextCompat.getDrawable(requireContext(), R.drawable.sandero_stepway)
                maskDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.sandero_stepway_cinza)
            }
            car.uppercase().contains(CarModel.SEMINOVO.type.uppercase()) -> {
                drawable = ContextCompat.getDrawable(requireContext(), R.drawable.used_car_black)
                maskDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.used_car_grey)
            }
        }

        // Images are set only when both the colour image and the grey mask were found.
        if (maskDrawable != null && drawable != null) {
            binding?.carImageGrey?.setImageDrawable(maskDrawable)
            binding?.carImageColor?.setImageDrawable(drawable)

            // The colored image is cropped to the progress percentage over the grey one
            binding?.carImageColor?.postDelayed({
                // The work is posted with a short delay so the grey image has a measured width.
                // With width 300 and percentage 40, the colour image becomes (300*40)/100 = 120
                // wide. Any percentage outside 1..100, including 0, hides the colour image.
                binding?.carImageGrey?.width?.let { width ->
                    if (percentage in 1..100) {
                        binding?.carImageColor?.layoutParams = binding?.carImageColor?.layoutParams?.let { params ->
                            params.width = (width * percentage) / 100
                            // The colour image copies its height from the grey image's layout
                            // params, and the !! throws if those params are null.
                            params.height = binding?.carImageGrey?.layoutParams?.height!!
                            params
                        }
                        binding?.carImageColor?.visibility = View.VISIBLE
                    } else {
                        binding?.carImageColor?.visibility = View.GONE
                    }
                }
                // Loading is hidden only after the image has been sized, and only when a car model
                // matched.
                viewModel.hideLoading()
            }, 2L)
        }
    }


    //endregion

    //region Override methods
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The view model retries only when this request code comes back with RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == 3232) {
            viewModel.retry()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Adds the program menu items on top of whatever menu the superclass supplies.
        inflater.inflate(R.menu.easy_car_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root view itself.
        binding = EasyCarAdministrationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        clearTexts()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not retained while the fragment
        // instance lives on.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The options menu is enabled and a refresh is requested on every start. Whether a refresh
        // actually happens is left to refreshIfNeeded.
        setHasOptionsMenu(true)
        viewModel.refreshIfNeeded()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
    //endregion

    //region Helper methods
    private fun updateCpfStatus(isOk: Boolean) = binding?.statusView?.setupCpfStatus(isOk)

    /**
     * Public entry point that lets the hosting activity ask the view model to retry the load.
     */
    fun refreshData() {
        viewModel.retry()
    }

    private fun updateDocumentStatus(isOk: Boolean) = binding?.statusView?.setupDocumentationStatus(isOk)

    private fun setMonthlyInvestments(monthlyInvestment: ArrayList<EasyCarMonthParcel>) {
        // The update is posted to the list's message queue, so the adapter is attached and filled
        // on a later UI pass.
        binding?.rvMonthInvestment?.post {
            binding?.rvMonthInvestment?.adapter = _monthlyInvestmentAdapter
            _monthlyInvestmentAdapter.setInvestments(monthlyInvestment)
            _monthlyInvestmentAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Moves the monthly list to the index published by investmentIndex.
     */
    private fun scrollToPosition(position: Int) = binding?.rvMonthInvestment?.scrollToPosition(position)

    /**
     * Returns null when there is no error and Unit after showing one. reportError is only called
     * with a non-null error.
     */
    private fun handleError(error: Throwable?) = if (error == null) {
        null
    } else {
        (activity as EasyCarActivity).reportError(error)
        Unit
    }

    /**
     * Loading display belongs to the host activity, not to this fragment's views.
     */
    private fun setLoading(isLoading: Boolean) {
        (activity as EasyCarActivity).setLoading(isLoading)
    }

    /**
     * Passes this fragment to the activity when opening the monthly investment screen.
     */
    private fun openRewardsScreen() {
        (activity as EasyCarActivity).showMonthlyInvestment(this)
    }

    /**
     * Each status flag is forwarded to its own setup method on statusView.
     */
    private fun updatePaymentStatus(isOk: Boolean) = binding?.statusView?.setupPaymentStatus(isOk)
    //endregion
}
