/*
 * Declares cache sync operations over SyncSubject values: switching automatic sync on or off,
 * syncing one item by name or key, syncing a list, reporting through loaders or a listener.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface CacheSynchronizer {
    void setAutoSync(Context context, boolean on, CacheLoader cacheLoader);

    void syncItemByName(Context context, String item, SyncSubject subject, CacheLoader loader);

    void syncItemWithListener(Context context, SyncSubject subject, SyncListener listener, ItemLoader loader);

    void syncItemByKey(Context context, String item, SyncSubject subject, SyncListener listener, ItemLoader loader);

    void syncItems(Context context, List<SyncSubject> subjects, CacheLoader cacheLoader);
}
