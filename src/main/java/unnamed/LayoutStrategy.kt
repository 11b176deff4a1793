package unnamed

/** The feed adapter's name for the digest fragment's device layout: it turns a section into rows. */
typealias LayoutStrategy = DeviceLayoutType
