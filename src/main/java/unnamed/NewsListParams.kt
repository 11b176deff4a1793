/*
 * Bundles read-only news list settings: position range, rubric, path, appearance and enabled flag.
 */
package unnamed

class NewsListParams(val startPosition: Int, val endPosition: Int, val rubricName: String, val path: String, val viewType: Appearance, val enabled: Boolean)
