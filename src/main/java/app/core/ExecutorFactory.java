/*
 * Supplies an Executor through Dagger's Factory interface: get() delegates to provideExecutor(),
 * which takes one from ExecutorModule.create() and rejects null, while InstanceHolder keeps one
 * shared factory object.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class ExecutorFactory implements Factory<Executor> {
    public static ExecutorFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static Executor provideExecutor() {
        Executor instance = ExecutorModule.create();
        // A null from create() fails here with a NullPointerException carrying this message
        // instead of reaching the caller.
        return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Executor get() {
        return provideExecutor();
    }

    public abstract static class InstanceHolder {
        public static final ExecutorFactory INSTANCE = new ExecutorFactory();

        public static ExecutorFactory getInstance() {
            return INSTANCE;
        }
    }
}
