/*
 * Returns one fixed, fully qualified class-name string on every call.
 */
package app.core;

public abstract class SimulationResultViewModelName {
    public static String getClassName() {
        return "com.allato.rci.rciinvestidor.ui.logged.simulator.result.SimulationResultViewModel";
    }
}
