package unnamed

/**
 * One item of a DivKit template's item list (DivKit: an item of a template's "items" property). Template only
 * holds the list; nothing reads an item's members here, so it has none.
 */
class TemplateItem
