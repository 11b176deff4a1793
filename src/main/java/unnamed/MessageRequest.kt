/*
 * Plain holder for the fields of an outgoing message request.
 */
package unnamed

class MessageRequest(
	val content: String,   // 消息内容
	val contacts: String,
	val attaches: List<String>,
	val xAppSession: String,
	val type: Int?,
	val startTime: Long?,
	val endTime: Long?
)
