/*
 * Month labels for the chart, paired with the consolidated progress entries.
 */
package app.core

data class MyInvestmentsChartData(
    val months: ArrayList<String>,
    val consolidatedWallerProgressList: ArrayList<ConsolidatedWallerProgress>
)
