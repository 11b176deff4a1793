/*
 * Builds a WorkManagerImpl by hand over an in-memory WorkDatabase, a single-thread executor and an
 * empty scheduler list, and installs it as WorkManager's delegate during construction. An instance
 * must therefore exist before the code under test asks WorkManager for its instance. Work enqueued
 * there waits until startWork is called with its id.
 */
package ru.fenroria.news.lib.weather.widget

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.Processor
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.concurrent.Executors

/**
 * WorkManager for a test, as the app's WorkManager but with its database in memory and no
 * scheduler: enqueued work waits until the test starts it ([run]), on a background thread as
 * WorkManager runs workers.
 */
class TestWorkManager(context: Context) {
    private val configuration = Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build()
    private val taskExecutor = WorkManagerTaskExecutor(configuration.taskExecutor)
    /**
     * The third argument asks for an in-memory database, so nothing persists between instances.
     */
    private val database = WorkDatabase.create(context, configuration.taskExecutor, true)
    /**
     * With an empty scheduler list, neither the processor nor the manager has a scheduler to hand
     * work to.
     */
    private val processor = Processor(context, configuration, taskExecutor, database, emptyList())
    val workManager = WorkManagerImpl(context, configuration, taskExecutor, database, emptyList(), processor)

    init {
        WorkManagerImpl.setDelegate(workManager)
    }

    /**
     * Reads through WorkManager.getInstance, which gives this delegate once init has run. get()
     * blocks on the returned future.
     */
    fun uniqueWork(name: String): List<WorkInfo> = WorkManager.getInstance().getWorkInfosForUniqueWork(name).get()

    /** Starts the enqueued work [name] (its first request). */
    fun run(name: String) {
        // first() takes the unique work's first request and throws if there is none.
        workManager.startWork(uniqueWork(name).first().id.toString())
    }
}
