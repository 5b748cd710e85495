package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.allato.rci.rciinvestidor.R
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.allato.rci.rciinvestidor.ui.logged.my_investments.chart.MyInvestmentsChartViewModel
import com.allato.rci.rciinvestidor.ui.main.MainActivity
import java.math.BigDecimal

class MyInvestmentsChartFragment: BaseFragment() {
    companion object {
        fun create(): MyInvestmentsChartFragment {
            return MyInvestmentsChartFragment()
        }
    }

    private val viewModel: MyInvestmentsChartViewModel by activityViewModels()
    private var binding: MyInvestmentsChartBinding? = null
    /**
     * One dialog instance is reused, and isShowing guards against showing it twice.
     */
    private var loadingDialog = LoadingDialogFragment()

    /**
     * Observers are bound to viewLifecycleOwner, so this must run after the view exists. LiveData
     * delivers only once the view is started.
     */
    fun observeViewModel() {
        this.viewModel.getEventSubject().observe(viewLifecycleOwner) { event: MyInvestmentsChartViewModel.Event ->
            handleCommand(event)
        }
        this.viewModel.getStateSubject().observe(viewLifecycleOwner) { state: MyInvestmentsChartViewModel.State? ->
            state?.let { observeState(it) }
        }
        this.viewModel.getChartData().observe(viewLifecycleOwner) { chartData: MyInvestmentsChartData? ->
            chartData?.let { updateChartData(it) }
        }
        this.viewModel.getTotalInvestedLive().observe(viewLifecycleOwner) { totalInvested: BigDecimal? ->
            totalInvested?.let { showTotalInvested(it) }
        }
    }

    /**
     * Runs from onViewCreated, so configureChart finishes before the first data arrives in
     * onStart.
     */
    fun setupChart() {
        this.observeViewModel()
        this.setupClickListeners()
        this.configureChart()
    }

    fun updateChartData(chartData: MyInvestmentsChartData) {
        val months: ArrayList<String> = chartData.months

        // Labels look up months by the x value, and x is the entry's position, so months must hold
        // at least as many items as the progress list. Granularity 1f keeps labels on whole
        // positions.
        this.binding?.chart?.xAxis?.valueFormatter = IAxisValueFormatter { value, _ ->
            months.getOrElse(value.toInt()) { "" }
        }

        this.binding?.chart?.axisLeft?.valueFormatter = IAxisValueFormatter { value, _ ->
            this@MyInvestmentsChartFragment.formatValue(value)
        }

        val entryList: MutableList<Entry> = mutableListOf()
        val consolidatedWallerProgressList = chartData.consolidatedWallerProgressList

        // The range is inclusive, so the last index is size - 1. An empty list gives 0..-1, which
        // adds no entries.
        val size = consolidatedWallerProgressList.size - 1
        for(position in 0..size) {
            run {
                // Every grossValue must be non-null or this line throws.
                val gross = consolidatedWallerProgressList[position].grossValue
                entryList.add(
                    Entry(
                        position.toFloat(),
                        gross!!.toFloat()
                    )
                )
            }
        }

        // Needs an attached fragment because context!! throws once the fragment is detached.
        val mainColor = ContextCompat.getColor(
            context!!,
            R.color.my_investments_chart_circle
        )
        val dataSet = LineDataSet(entryList, "")
        dataSet.setDrawValues(true)
        dataSet.setDrawCircles(true)
        dataSet.setLineWidth(1f)
        dataSet.setColor(mainColor)
        dataSet.setCircleColor(mainColor)
        dataSet.setValueTextColor(mainColor)
        dataSet.setHighLightColor(mainColor)
        dataSet.setCircleRadius(4f)
        dataSet.setDrawFilled(false)
        val data = LineData(dataSet)
        data.setValueTextSize(9f)
        data.setDrawValues(false)

        this.binding?.chart?.setData(data)
        this.binding?.chart?.invalidate()
    }

    fun observeState(state: MyInvestmentsChartViewModel.State) {
        this.updateStateIfChanged("error", state.error) { error: Throwable? ->
            error?.let { showError(it) }
        }
        this.updateStateIfChanged("loading", state.loading) { loading: Boolean ->
            toggleLoading(loading)
        }
    }

    fun configureChart() {
        this.binding?.chart?.setEnabled(false)
        this.binding?.chart?.xAxis?.position = XAxis.XAxisLabelPosition.BOTTOM
        this.binding?.chart?.xAxis?.granularity = 1f
        this.binding?.chart?.axisLeft?.granularity = 1f
        this.binding?.chart?.axisLeft?.spaceTop = 0.2f
        this.binding?.chart?.xAxis?.gridColor = ContextCompat.getColor(context!!, R.color.my_investments_chart_grid)
        this.binding?.chart?.setDrawGridBackground(false)
        this.binding?.chart?.setPinchZoom(false)
        this.binding?.chart?.setDoubleTapToZoomEnabled(false)
        this.binding?.chart?.setTouchEnabled(false)
        this.binding?.chart?.legend?.isEnabled = false
        this.binding?.chart?.description = null
        this.binding?.chart?.axisLeft?.labelPosition = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        this.binding?.chart?.axisLeft?.setDrawGridLines(false)
        this.binding?.chart?.axisLeft?.setDrawZeroLine(false)
        this.binding?.chart?.axisLeft?.setDrawAxisLine(false)
        this.binding?.chart?.axisLeft?.isEnabled = true
        this.binding?.chart?.axisLeft?.setDrawLabels(true)
        this.binding?.chart?.axisRight?.setDrawLabels(false)
        this.binding?.chart?.axisRight?.isEnabled = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MyInvestmentsChartBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view. Every later access uses ?., so late callbacks do
        // nothing.
        this.binding = null
    }

    /**
     * Casting to MainActivity throws if the host activity is any other type.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity).setToolbarTitle(getString(R.string.title_my_investments))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setupChart()
    }

    // Abbreviates axis values as millions ("milhões") or thousands ("mil")
    fun formatValue(value: Float?): String {
        if (value != null) {
            var result = value.toString().replace(".0", "")
            if (value > 999999) {
                result = String.format("%.0f milhões", value / 1000000)
            } else if (value >= 1000) {
                result = String.format("%.0f mil", value / 1000)
            }
            // Also maps -0f (string "-0.0", which becomes "-0") to "0", since -0f == 0f.
            if (value == 0f) {
                result = "0"
            }
            return result
        }

        return ""
    }

    private fun toggleLoading(loading: Boolean) {
        val tag = "my_investments_chart_loading_dialog"

        if (loading) {
            if (!this.loadingDialog.isShowing) {
                run {
                    this.loadingDialog.show(this.childFragmentManager, tag)
                }
            }
        } else if (this.loadingDialog.isShowing) {
            this.loadingDialog.dismiss()
        }
    }

    fun showTotalInvested(totalInvested: BigDecimal) {
        this.binding?.tvTotalInvested?.showBalance(totalInvested, R.dimen.home_balance_center)
    }

    fun openMainMenu() {
        (activity as MainActivity).openMyInvestments()
    }

    fun handleCommand(command: MyInvestmentsChartViewModel.Event) {
        when (command) {
            // EmptyEvent is answered by opening the main menu.
            MyInvestmentsChartViewModel.Event.EmptyEvent -> {
                this.openMainMenu()
            }
        }
    }

    private fun showError(throwable: Throwable) {
        (this.activity as MainActivity).reportError(throwable)
    }

    fun setupClickListeners() {
        this.binding?.btMyInvestments?.setOnClickListener {
            this.openMainMenu()
        }
    }
}
