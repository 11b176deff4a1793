/*
 * Immutable chat message with sender flag, timestamps, text, nick, and vote counts defaulting to
 * zero.
 */
package unnamed

class ChatMessage(
    val fromMe: kotlin.Boolean,
    val createdAt: kotlin.Long,
    val updatedAt: kotlin.Long,
    val text: kotlin.String,
    val nick: kotlin.String,
    val likes: kotlin.Int = 0,
    val dislikes: kotlin.Int = 0
)
