/*
 * Two shared executors with no state: one hands each Runnable to ThreadUtils.postToMainThread, and
 * the other runs it on the calling thread before execute returns. Each getter returns the same
 * instance on every call.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    private static final Executor mainThreadExecutor = new Executor() {
        @Override
        public void execute(@NonNull Runnable command) {
            ThreadUtils.postToMainThread(command);
        }
    };

    private static final Executor immediateExecutor = new Executor() {
        @Override
        public void execute(@NonNull Runnable command) {
            command.run();
        }
    };

    public static Executor getImmediateExecutor() {
        return immediateExecutor;
    }

    public static Executor getMainThreadExecutor() {
        return mainThreadExecutor;
    }
}
