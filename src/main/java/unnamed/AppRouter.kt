package unnamed

/**
 * A router of the app's screens. The profile component's one carries the notifications its state
 * is made from.
 */
open class AppRouter(val notifications: ObservableSettings? = null) : Router()
