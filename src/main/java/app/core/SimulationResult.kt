/*
 * Holds one simulation's outcome: its total value, its products, its service fees and its
 * staggered rate entries.
 */
package app.core

import java.math.BigDecimal

class SimulationResult(
    val products: ArrayList<SimulationProduct>,
    val simulationValue: BigDecimal,
    val simulatorFees: ArrayList<ServiceFee>,
    val staggeredRates: ArrayList<StaggeredRatesResponse>
)
