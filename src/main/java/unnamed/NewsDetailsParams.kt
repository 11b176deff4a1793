package unnamed

import java.io.Serializable

/**
 * What opens an article: its id, the kind of list it was opened from ([type], 0: a plain list)
 * and the ids of that list (for swiping to the neighbours).
 */
class NewsDetailsParams(
    val id: Long,
    val type: Int = 0,
    val list: List<Long> = emptyList()
) : Serializable
