/*
 * One Handler on the main Looper, made when the class loads, takes each posted command, so
 * commands run there in posting order.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Posts commands to the main thread (the one helper ExecutorHolder calls). */
public final class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    public static void postToMainThread(Runnable command) {
        MAIN.post(command);
    }
}
