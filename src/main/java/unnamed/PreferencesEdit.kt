package unnamed

suspend fun DataStore<Preferences>.edit(
    transform: suspend (MutablePreferences) -> Unit,
): Preferences {
    // The transform runs on a mutable copy; the returned copy becomes the stored data in one
    // update.
    return updateData {
        it.toMutablePreferences()
            .also { preferences -> transform(preferences) }
    }
}
