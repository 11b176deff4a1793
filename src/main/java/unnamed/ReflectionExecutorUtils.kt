/*
 * Turns on remove-on-cancel for a ScheduledThreadPoolExecutor via reflection and reports whether
 * that worked. The method is looked up once when the object initialises, and a failed lookup
 * leaves it null. A null lookup result, a non-scheduled or null executor, or a failing invoke all
 * return false.
 */
package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor

object ReflectionExecutorUtils {

    private val setRemoveOnCancelPolicyMethod = try {
        ScheduledThreadPoolExecutor::class.java.getMethod("setRemoveOnCancelPolicy", Boolean::class.java)
    } catch (e: Throwable) {
        null
    }


    fun trySetRemoveOnCancelPolicy(executor: Executor?): Boolean {
        if (executor !is ScheduledThreadPoolExecutor) {
            return false
        }
        try {
            setRemoveOnCancelPolicyMethod ?: return false
            setRemoveOnCancelPolicyMethod.invoke(executor, true)
            return true
        } catch (e: Throwable) {
            // Ignore exception
        }

        return false
    }

}
