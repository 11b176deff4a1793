package unnamed

import java.util.Collections

/** The tag map Tags.create keeps: a read-only copy of the given one (Coil's toImmutableMap), in its order. */
internal fun copy(map: Map<Class<*>, Any?>): Map<Class<*>, Any?> = Collections.unmodifiableMap(LinkedHashMap(map))
