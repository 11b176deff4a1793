/*
 * Builds a suspend function that passes stored data through a list of migrations inside one
 * transactor update, then runs the clean-ups of the migrations that applied. Each migration checks
 * and transforms the output of the ones before it, so list order matters.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.datastore.core.DataMigration as Migration
import androidx.datastore.core.InitializerApi as Transactor

/** Takes a list of [Migration]s for a [Transactor], and returns a function which runs them. */
internal class DataMigrationInitializer<T> {
    companion object {
        fun <T> getInitializer(
            migrations: List<Migration<T>>
        ): suspend (Transactor<T>) -> Unit = { transactor -> runMigrations(migrations, transactor) }

        private suspend fun <T> runMigrations(
            migrations: List<Migration<T>>,
            transactor: Transactor<T>
        ) {
            // Clean-ups are collected during the update and run only after updateData returns, in
            // the order their migrations applied.
            val cleanUps = mutableListOf<suspend () -> Unit>()

            transactor.updateData {
                var current = it
                migrations.forEach { migration ->
                    if (migration.shouldMigrate(current)) {
                        cleanUps.add { migration.cleanUp() }
                        current = migration.migrate(current)
                    }
                }
                current
            }

            // Every clean-up runs even if an earlier one throws; the first failure is rethrown
            // with later ones added as suppressed.
            var throwable: Throwable? = null
            cleanUps.forEach {
                try {
                    it()
                } catch (t: Throwable) {
                    if (throwable == null) {
                        throwable = t
                    } else {
                        throwable!!.addSuppressed(t)
                    }
                }
            }

            throwable?.let { throw it }
        }
    }
}
