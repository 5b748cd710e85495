/*
 * Shows an investments screen with a balance view, a RecyclerView of consolidated investments and
 * an invest button. Its data comes from an activity-scoped MyInvestmentViewModel. The view's
 * LiveData streams are observed against viewLifecycleOwner. onStart passes the goal filter
 * argument and onResume calls load, so data is fetched again each time the screen comes back to
 * the front. Item clicks open a detail activity, and clicks and errors go through the host
 * activity, which is cast directly to MainActivity and so must be one.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.my_investments.MyInvestmentViewModel
import com.allato.rci.rciinvestidor.ui.logged.my_investments.MyInvestmentViewModel.State
import com.allato.rci.rciinvestidor.ui.logged.my_investments.MyInvestmentViewModel.SideEffect
import com.allato.rci.rciinvestidor.ui.logged.my_investments.MyInvestmentViewModel.SideEffect.NoDashboardData
import com.allato.rci.rciinvestidor.ui.logged.my_investments.detail.MyInvestmentDetailActivity
import com.allato.rci.rciinvestidor.ui.main.MainActivity
import java.math.BigDecimal

class MyInvestmentFragment : BaseFragment() {
  /**
   * Non-null only between onCreateView and onDestroyView; every access uses ?. so callbacks
   * arriving without a view do nothing.
   */
  private var binding: FragmentMyInvestmentsBinding? = null
  /**
   * Built in setupAdapter each time a view is created; the field keeps the old instance until
   * then.
   */
  private var adapter: InvestmentsAdapter? = null
  /**
   * Scoped to the host activity, so the same ViewModel instance and its state outlive this
   * fragment's view and are shared with that activity; resolved lazily through .value.
   */
  private val viewModel: Lazy<MyInvestmentViewModel> = activityViewModels()

  companion object {
    fun newInstance(): MyInvestmentFragment {
      return MyInvestmentFragment()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The !! calls throw if the fragment is not attached; onCreate runs after attach.
    val firebaseAnalyticsInstance = FirebaseAnalytics.getInstance(context!!)
    firebaseAnalyticsInstance.setCurrentScreen(activity!!, "Meus investimentos", null)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    binding = FragmentMyInvestmentsBinding.inflate(inflater, container, false)
    return binding?.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initView()
  }

  override fun onDestroyView() {
    // Detaches the adapter so the RecyclerView stops holding it before the view is released.
    binding?.recyclerView?.adapter = null
    binding = null
    super.onDestroyView()
  }

  private fun initView() {
    // Order matters: the adapter must exist before the RecyclerView is given it and before
    // observers push data into it.
    setupAdapter()
    setupRecyclerView()
    setupClickListeners()
    observeViewModel()
  }

  override fun onResume() {
    super.onResume()
    (activity as MainActivity).setToolbarTitle(getString(R.string.title_my_investments))
    // Runs on every resume, so returning from the detail or invest screens refetches data.
    viewModel.value.load()
  }

  override fun onStart() {
    super.onStart()
    // With no arguments this passes null, but with arguments lacking the key Bundle.getInt yields
    // 0, so handleId can receive 0 rather than null.
    viewModel.value.handleId(arguments?.getInt("goal_id_filter"))
  }

  private fun observeViewModel() {
    // Observers bound to viewLifecycleOwner are dropped when the view is destroyed, so a new view
    // does not stack duplicates.
    viewModel.value.summary.observe(viewLifecycleOwner) { observeAllInvestments(it) }
    viewModel.value.balance.observe(viewLifecycleOwner) { observeBalance(it) }
    viewModel.value.investedZero.observe(viewLifecycleOwner) { observeWaiting(it) }
    viewModel.value.investments.observe(viewLifecycleOwner) { observeConsolidated(it) }
    viewModel.value.getEventSubject().observe(viewLifecycleOwner) { observeCommand(it) }
    viewModel.value.getStateSubject().observe(viewLifecycleOwner) { observeState(it) }
  }

  private fun setupAdapter() {
    adapter =
      InvestmentsAdapter(
        context!!,
        object : InvestmentsAdapter.InvestmentClickListener {
          override fun onInvestmentClick(investment: ConsolidatedInvestment) {
            // hasLiquidity selects both the detail screen mode and the analytics label.
            investment.hasLiquidity.let { hasLiquidity ->
              val intent = MyInvestmentDetailActivity.createIntent(context!!, hasLiquidity)
              startActivity(intent)
              if (hasLiquidity) {
                trackEvent("clique - detalhe", "com liquidez")
              } else {
                trackEvent("clique - detalhe", "sem  liquidez")
              }
            }
          }
        },
      )
  }

  private fun setupRecyclerView() {
    binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
    binding?.recyclerView?.adapter = adapter
  }

  private fun setupClickListeners() {
    binding?.investButton?.setOnClickListener { onInvestClick(it) }
  }

  private fun onInvestClick(view: View) {
    trackEvent("clique", "investir")
    (activity as MainActivity).openInvestments()
  }

  private fun observeState(state: State?) {
    state?.handleState()
  }

  private fun observeAllInvestments(allInvestments: ConsolidatedInvestment?) {
    allInvestments?.let { showAllInvestments(it) }
  }

  private fun observeBalance(balance: BigDecimal?) {
    // No null check here; the nullable-receiver extension setBalance handles a null balance
    // itself.
    balance.setBalance()
  }

  private fun observeWaiting(investedZero: Boolean?) {
    investedZero?.setWaiting()
  }

  private fun observeConsolidated(investments: ArrayList<ConsolidatedInvestment>?) {
    investments?.let { showConsolidatedInvestments(it) }
  }

  private fun observeCommand(command: SideEffect?) {
    command?.handleCommand()
  }

  private fun State.handleState() {
    // Only the error field of the state is used; a non-null throwable goes to the host's
    // reportError.
    updateStateIfChanged("error", error) { throwable -> throwable?.let { showError(it) } }
  }

  private fun BigDecimal?.setBalance() {
    // A null balance is shown as zero, e.g. an empty emission displays 0.
    val unwrapped = this ?: BigDecimal(0)
    binding?.balanceView?.showBalance(unwrapped, R.dimen.home_balance_center)
    // The invest button is enabled as soon as any balance update arrives; nothing in this fragment
    // disables it.
    enableButton()
  }

  private fun SideEffect.handleCommand() {
    // Only NoDashboardData produces UI output; any other side effect is ignored.
    when (this) {
      is NoDashboardData -> {
        (activity as MainActivity).onErrorMessage(getString(R.string.err_dashboard_null))
      }
      else -> Unit
    }
  }

  private fun showConsolidatedInvestments(
    consolidatedInvestments: ArrayList<ConsolidatedInvestment>,
  ) {
    adapter?.setInvestments(consolidatedInvestments)
  }

  private fun showAllInvestments(allInvestments: ConsolidatedInvestment) {
    adapter?.setConsolidatedInvestments(allInvestments)
  }

  private fun showError(it: Throwable) {
    (activity as MainActivity).reportError(it)
  }

  private fun enableButton() {
    binding?.investButton?.isEnabled = true
  }

  private fun Boolean.setWaiting() {
    if (this) {
      showLoadingState()
    } else {
      hideLoadingState()
    }
  }

  /**
   * Loading layout: the top section is shown and leftover height is split by weight 0.3 to 0.65,
   * e.g. 950px extra gives 300px top and 650px bottom.
   */
  private fun showLoadingState() {
    binding?.loading?.loadingView?.visibility = View.VISIBLE
    binding?.topSection?.visibility = View.VISIBLE
    binding?.topSection?.layoutParams =
      LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        0.3f,
      )
    binding?.bottomSection?.layoutParams =
      LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        0.65f,
      )
  }

  /**
   * Top section gone with weight 0, so the bottom section's weight 1.0 takes all leftover height.
   */
  private fun hideLoadingState() {
    binding?.loading?.loadingView?.visibility = View.GONE
    binding?.topSection?.visibility = View.GONE
    binding?.topSection?.layoutParams =
      LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        0.0f,
      )
    binding?.bottomSection?.layoutParams =
      LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        1.0f,
      )
  }

  /**
   * Category and screen names are fixed for this screen; only action and label vary per event.
   */
  private fun trackEvent(action: String, label: String) {
    (activity as MainActivity).trackEvent(
      "meus investimentos",
      action,
      label,
      "meus investimentos",
      "meus_investimentos",
    )
  }
}
