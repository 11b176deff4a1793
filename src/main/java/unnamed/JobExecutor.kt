/*
 * Contract for running coroutine jobs and cancelling a pending one with a reason.
 */
package unnamed

import kotlinx.coroutines.Job

interface JobExecutor {
    fun execute(job: Job)

    fun cancelPendingJob(reason: String)
}
