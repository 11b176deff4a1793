package unnamed

/**
 * News sent to the editors: the sender, the contact, the text, and (when sent about a news item)
 * the region, the record and the contact ids it came with.
 */
class SendNewsRequest(
    val sender: String,
    val contact: String,
    val message: String,
    val regionId: Int?,
    val recordId: Long?,
    val contactId: Long?
)
