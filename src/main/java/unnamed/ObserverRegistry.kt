package unnamed

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase

import java.util.Collections
import java.util.IdentityHashMap

/**
 * Keeps the database reference together with the observers it tracks.
 */
class ObserverRegistry(private val database: RoomDatabase) {

    // Compared by identity, so equal instances are tracked separately.
    private val observers =
        Collections.newSetFromMap(IdentityHashMap<LiveData<*>, Boolean>())
}
