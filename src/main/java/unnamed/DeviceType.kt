/*
 * Screen kinds the digest request is made for.
 */
package unnamed

/** The kind of screen the digest is laid out for: it picks the config rows meant for it. */
enum class DeviceType {
    PHONE,
    TABLET_PORT,
    TABLET_LAND,
    /**
     * Not one of the three known layouts.
     */
    UNKNOWN
}
