package unnamed

/** A managed stored object that gets its object context on construction: the app's [ManagedObject]. */
typealias RealmObjectProxy = ManagedObject
