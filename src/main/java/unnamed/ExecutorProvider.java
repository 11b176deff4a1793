package unnamed;

import java.util.concurrent.Executor;

/**
 * Holds no state; every get() goes through provideExecutor().
 */
public final class ExecutorProvider implements l73<Executor> {

    public static ExecutorProvider getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public Executor get() {
        return provideExecutor();
    }

    public static Executor provideExecutor() {
        // Reads ExecutorModule's executor through a96.d each time; no value is cached here.
        return a96.d(ExecutorModule.executor());
    }

    private static final class InstanceHolder {
        private static final ExecutorProvider instance = new ExecutorProvider();
    }
}
