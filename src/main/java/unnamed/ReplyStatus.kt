/*
 * Three reply states: SHOWED, ANSWERED and UNANSWERED.
 */
package unnamed

internal enum class ReplyStatus { SHOWED, ANSWERED, UNANSWERED }
