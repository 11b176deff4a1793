/*
 * Declares four constants, and the enum gives none of them any behaviour of its own.
 */
package unnamed

enum class ExistingWorkPolicy {

    REPLACE,

    KEEP,

    UPDATE,

    CANCEL_AND_REENQUEUE;
}
