package unnamed

/** A message to the support service: the sender, how to answer (phone or e-mail) and the text. */
class SupportRequest(
    val name: String,
    val phone: String,
    val email: String,
    val message: String
)
