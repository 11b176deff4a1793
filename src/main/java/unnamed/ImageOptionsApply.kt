package unnamed

/** The app's usual image options ([defaults]) under the name the profile form uses. */
fun ImageOptions.applyDefaults(): ImageOptions = defaults()
