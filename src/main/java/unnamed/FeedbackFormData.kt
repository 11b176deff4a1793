/*
 * Holds a feedback form's fields and exposes them under several accessor names, so each sender can
 * read the contact, the text and the names by the names it uses.
 */
package unnamed

/**
 * What the user wrote in a feedback form (support, news to the editors): the contact (phone or
 * e-mail) and the text; the screen adds the device and app details as [extraInfo] before sending.
 */
class FeedbackFormData(
    var contact: String = "",
    private val description: String = ""
) {
    var extraInfo: String = ""
        /**
         * Only setExtraInfo writes it.
         */
        private set

    /** The sender's name and surname (the signed-in user's, when known). */
    var firstName: String = ""
    var lastName: String = ""

    fun contact(): String = contact

    fun description(): String = description

    /**
     * message puts this value straight after the description with no separator: "Hello" and
     * "[device]" give "Hello[device]".
     */
    fun setExtraInfo(info: String) {
        extraInfo = info
    }

    /** The text to send: what the user wrote, then the details. */
    val message: String
        get() = description + extraInfo

    /**
     * firstName and lastName stay empty unless the caller sets them.
     */
    fun getSenderName(): String = firstName

    fun getSenderSurname(): String = lastName

    /** The contact as the support e-mail names it. */
    val email: String
        get() = contact

    /** The user's question as the support e-mail names it. */
    val question: String
        get() = description
}
