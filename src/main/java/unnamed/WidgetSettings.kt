package unnamed

/**
 * A widget's settings stored as JSON (GsonUtils.parseSettings); a new one is the default. The first
 * commit names no member of it.
 */
class WidgetSettings
