/*
 * Returns otherApps() as the list of other apps, through a static call for Java callers.
 */
package unnamed

/**
 * The publisher's other apps that the settings list under "other apps" (otherApps(), shown by
 * OtherAppsView). This build names none, so the settings screen drops that category.
 */
object AppCategories {

    @JvmStatic
    fun all(): List<OtherApp> = otherApps()
}
