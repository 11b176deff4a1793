package unnamed

/**
 * The weather module's settings: the alias of the city the user chose.
 */
interface PreferencesStorage {
    fun getSelectedAlias(): String

    fun setSelectedAlias(alias: String)

    fun removeAlias(alias: String)
}
