package unnamed

/** The map DivKit's collection helpers create (androidx.collection.ArrayMap, a small-footprint map), named "MapImpl". */
typealias MapImpl<K, V> = androidx.collection.ArrayMap<K, V>
