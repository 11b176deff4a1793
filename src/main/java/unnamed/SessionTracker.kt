package unnamed

/**
 * The user's app session as the settings screen holds it (it is given the app's one tracker; the
 * screen itself reads nothing from it yet).
 */
class SessionTracker
