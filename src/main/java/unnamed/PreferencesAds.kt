package unnamed

/** Whether the reader turned the ads off (the settings' ads switch). */
fun PreferencesFacade.isAdsDisabled(): Boolean = !isAdsEnabled()
