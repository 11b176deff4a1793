package unnamed

/** The notifications as their repository gives them (the profile component's ObservableSettings). */
typealias NotificationsDataSource = ObservableSettings
