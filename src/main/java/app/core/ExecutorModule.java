package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Creates the app's background executor, which ExecutorFactory provides as a singleton. */
public final class ExecutorModule {
    private ExecutorModule() {}

    public static Executor create() {
        return Executors.newSingleThreadExecutor();
    }
}
