/*
 * Exposes a snapshot that is delivered asynchronously through an AsyncValue.
 */
package unnamed

interface Snapshotable {

    fun getSnapshot(): AsyncValue<Snapshot>
}
