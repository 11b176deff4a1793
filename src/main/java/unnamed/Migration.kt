/*
 * Declares the suspending check, transform and clean-up steps of a migration.
 */
package unnamed

interface Migration<T> {
    suspend fun shouldMigrate(firstInput: T): Boolean

    suspend fun migrate(secondInput: T): T

    suspend fun cleanUp()
}
