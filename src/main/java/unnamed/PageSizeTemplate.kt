package unnamed

import com.yandex.div.internal.template.Field

/**
 * The template of a DivKit pager's page size (DivKit: DivPageSizeTemplate): the page width, a percentage size
 * template, or absent where the JSON gives it. PageSizeParser resolves it.
 */
class PageSizeTemplate(@JvmField val parent: Field<Any>)
