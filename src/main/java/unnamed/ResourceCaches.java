/*
 * Groups three LruCaches, each constructed with 256, and a 32-element ObjectSlot array.
 */
package unnamed;

public class ResourceCaches {
    Cache<ResourceEntry> primaryCache = new LruCache<ResourceEntry>(256);
    Cache<ResourceEntry> secondaryCache = new LruCache<ResourceEntry>(256);
    Cache<ObjectSlot> objectCache = new LruCache<ObjectSlot>(256);
    ObjectSlot[] slots = new ObjectSlot[32];
}
