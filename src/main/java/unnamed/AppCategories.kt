package unnamed

/**
 * The publisher's other apps that the settings list under "other apps". This build names none, so
 * the settings screen drops that category.
 */
object AppCategories {

    @JvmStatic
    fun all(): List<OtherAppLink> = emptyList()

    class OtherAppLink(val title: String, val packageName: String)
}
