/*
 * Supplies an Executor as a Dagger Factory. getInstance returns one shared ExecutorProvider, and
 * get() forwards to the static provideExecutor.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.concurrent.Executor;

public final class ExecutorProvider implements Factory<Executor> {

    public static ExecutorProvider getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public Executor get() {
        return provideExecutor();
    }

    public static Executor provideExecutor() {
        // Reads ExecutorModule's executor through Preconditions.checkNotNullFromProvides each time; no value is cached here.
        return Preconditions.checkNotNullFromProvides(ExecutorModule.executor());
    }

    /**
     * The JVM initializes this holder on the first getInstance call, and class initialization runs
     * once and is thread-safe.
     */
    private static final class InstanceHolder {
        private static final ExecutorProvider instance = new ExecutorProvider();
    }
}
