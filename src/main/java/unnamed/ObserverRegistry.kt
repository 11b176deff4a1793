package unnamed

import java.util.Collections
import java.util.IdentityHashMap

/**
 * Keeps the database reference together with the observers it tracks.
 */
class ObserverRegistry(private val database: er6) {

    // Compared by identity, so equal instances are tracked separately.
    private val observers =
        Collections.newSetFromMap(IdentityHashMap<androidx.lifecycle.n<*>, Boolean>())
}
