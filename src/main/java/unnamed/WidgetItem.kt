package unnamed

/**
 * One entry of a widget list stored as JSON (GsonUtils.parseList). The first commit names no
 * member of it.
 */
class WidgetItem
