/*
 * Holds the session contract that finishQuietly works with.
 */
package unnamed

/** A store whose sessions are finished once (CloseUtils' finishQuietly). */
interface Store {
    /**
     * A session must be finished exactly once.
     */
    interface Session {
        /** Ends the session; throws IllegalStateException when it has already ended. */
        fun finish()
    }
}
