package unnamed

import ru.fenroria.news.lib.core.ui.widget.EmptyStateView

/**
 * What a list's state row shows in place of its items: a placeholder (loading), or an image, a
 * title and a description, with a button when [listener] is set.
 */
class EmptyStateConfig(
    val titleRes: Int = 0,
    val imageRes: Int = 0,
    val descRes: Int = 0,
    val listener: EmptyStateView.ButtonClickListener? = null,
    val isPlaceholder: Boolean = false
)
