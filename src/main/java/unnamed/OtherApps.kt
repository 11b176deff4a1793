package unnamed

/**
 * The publisher's other apps listed under "other apps" in the settings. This build names none, so
 * the settings screen drops that category (AppCategories.all()).
 */
fun otherApps(): List<OtherApp> = emptyList()
