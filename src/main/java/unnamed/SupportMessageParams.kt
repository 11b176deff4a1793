/*
 * Holds the fields of a support message with attachments, read back through accessor methods. The
 * class performs no checks of its own.
 */
package unnamed

/** A message to support with attachments (AttachmentRequest): text, session, phone and e-mail (empty = unset), attachment paths. */
class SupportMessageParams(
    private val content: String,
    private val session: String,
    private val phone: String,
    private val email: String,
    private val attachments: List<String>
) {
    fun content(): String = content
    fun session(): String = session
    fun phone(): String = phone
    fun email(): String = email
    fun attachments(): List<String> = attachments
}
