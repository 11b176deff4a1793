/*
 * Pairs a numeric id with a poll id; being a plain class, it compares by identity.
 */
package unnamed

class PollKey(val id: Long, val pollId: String)
