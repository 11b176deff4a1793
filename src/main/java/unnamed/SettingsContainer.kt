package unnamed

/** What WeatherSettings.saveSettings stores: the configuration. */
typealias SettingsContainer = Config
