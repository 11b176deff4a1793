/*
 * Hands out a compiled SQL statement for reuse, with at most one caller holding the cached
 * statement at a time. acquire claims it by flipping the lock from false to true; while it is
 * held, other callers get a freshly compiled statement. release clears the lock only for the
 * cached statement.
 */
package unnamed

import androidx.sqlite.db.SupportSQLiteStatement as SqlStatement

import androidx.room.RoomDatabase as Database

import java.util.concurrent.atomic.AtomicBoolean

abstract class SharedSqlStatement internal constructor(private val database: Database) {

    private val lock: AtomicBoolean = AtomicBoolean(false)

    /**
     * Compiled on the first successful claim.
     */
    private val stmt: SqlStatement by lazy { createNewStatement() }

    protected abstract fun createQuery(): String

    private fun createNewStatement(): SqlStatement {
        val query: String = createQuery()
        return database.compileStatement(query)
    }

    private fun getStmt(canUseCached: Boolean): SqlStatement {
        return if (canUseCached) stmt else createNewStatement()
    }

    open fun acquire(): SqlStatement {
        assertNotMainThread()
        val canUseCached: Boolean = lock.compareAndSet(false, true)
        return getStmt(canUseCached)
    }

    protected open fun assertNotMainThread() {
        database.assertNotMainThread()
    }

    open fun release(statement: SqlStatement) {
        if (statement === stmt) {
            lock.set(false)
        }
    }
}
