package unnamed

/** The digest presenter's name for the device kind a digest is laid out for (PHONE, TABLET_PORT, TABLET_LAND, UNKNOWN). */
typealias ScreenType = DeviceType
