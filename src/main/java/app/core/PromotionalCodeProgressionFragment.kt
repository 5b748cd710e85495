/*
 * Shows promotional-code bonus progress from a view model shared with the host activity. After the
 * view is created, setupUi attaches the back button listener and observes three streams: events,
 * which are ignored; state, whose errors go to MainActivity and whose loading flag toggles a
 * loader; and bonus data, which fills the total, active-code count, percentage text and an
 * animated progress bar. The binding exists only between onCreateView and onDestroyView, so every
 * access is null-safe.
 */
package app.core

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.promotional_code.progression.PromotionalCodeProgressionAdmViewModel
import com.allato.rci.rciinvestidor.ui.main.MainActivity
import java.math.BigDecimal

class PromotionalCodeProgressionFragment : BaseFragment() {
	companion object {
		fun newInstance(): Fragment {
			return PromotionalCodeProgressionFragment()
		}
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		inflater.inflate(R.menu.promo_code_menu, menu)
		super.onCreateOptionsMenu(menu, inflater)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			R.id.action_info_promo_code -> {
				openPromoCodeInfo()
			}
		}
		// Returns true for every item, so any selection counts as handled, not only the info
		// action.
		return true
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		val root = PromotionalCodeProgressionBinding
			.inflate(layoutInflater, container, false)
			.also { binding = it }
			.root
		return root
	}

	private var binding: PromotionalCodeProgressionBinding? = null

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	/**
	 * activityViewModels scopes the view model to the host activity rather than to this fragment.
	 */
	private val viewModel: PromotionalCodeProgressionAdmViewModel by activityViewModels()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupUi()
	}

	private fun observeViewModel() {
		viewModel.getEventSubject().observe(viewLifecycleOwner, ::onCommand)
		viewModel.getStateSubject().observe(viewLifecycleOwner, ::onStateEvent)
		viewModel.bonusPercentageData.observe(viewLifecycleOwner, ::onBonusLoaded)
	}

	private fun handleCommand(command: PromotionalCodeProgressionAdmViewModel.Event) {
		// NONE
	}

	private fun showError(throwable: Throwable) {
		(activity as MainActivity).reportError(throwable)
	}

	private fun setupUi() {
		// Runs after onCreateView has set the binding, so the listener can attach; observers use
		// viewLifecycleOwner and stop when the view is destroyed.
		setupClickListeners()
		observeViewModel()
	}

	private fun onStateEvent(state: PromotionalCodeProgressionAdmViewModel.State?) {
		state?.renderState()
	}

	private fun PromotionalCodeProgressionAdmViewModel.State.renderState() {
		// A null error is passed along but not reported.
		updateStateIfChanged("error", error) { throwable: Throwable? -> throwable?.let { onError(it) } }
		updateStateIfChanged("isLoading", isLoading) { isLoading: Boolean -> onLoadingChanged(isLoading) }
	}

	private fun onError(throwable: Throwable) {
		showError(throwable)
	}

	private fun onLoadingChanged(isLoading: Boolean) {
		showLoading(isLoading)
	}

	private fun onCommand(command: PromotionalCodeProgressionAdmViewModel.Event) {
		handleCommand(command)
	}

	private fun goBackToMain(view: View) {
		(activity as MainActivity).onBackPressed()
	}

	private fun openPromoCodeInfo() {
		(activity as MainActivity).openPromoCodeInfo()
	}

	private fun showLoading(isLoading: Boolean) {
		if (isLoading) {
			showLoading()
		} else {
			dismissLoading()
		}
	}

	private fun onBonusLoaded(bonusPercentageResponse: BonusPercentageResponse?) {
		bonusPercentageResponse?.let { renderBonus(it) }
	}

	private fun renderBonus(bonusPercentageResponse: BonusPercentageResponse) {
		// Atualiza o texto do bônus total
		binding?.totalBonusText?.text =
			CurrencyFormatter.formatCurrency(bonusPercentageResponse.totalBonusValue ?: BigDecimal.ZERO)

		// Atualiza o texto de códigos ativos
		binding?.activeCodesText?.text =
			if (bonusPercentageResponse.qtdActiveCodes == null) "00"
			else bonusPercentageResponse.qtdActiveCodes.toString()

		// Atualiza o texto de porcentagem
		bonusPercentageResponse.percentage?.let { percentage ->
			binding?.percentageText?.text =
				CurrencyFormatter.formatCurrency(BigDecimal(percentage * 0.5), false)
		}

		// Atualiza a barra de progresso com a porcentagem recebida
		bonusPercentageResponse.percentage?.let { percentage ->
			// Anima a barra de progresso
			ObjectAnimator.ofInt(binding?.progressBar, "progress", percentage).apply {
				duration = 600
				start()
			}
		}
	}

	private fun setupClickListeners() {
		binding?.backButton?.setOnClickListener {
			goBackToMain(it)
		}
	}
}
