package unnamed

class ByteArrayMessageAdapter : MessageAdapter<ByteArray> {

    override fun fromMessage(message: Message): ByteArray {
        // Any other Message subtype fails with IllegalArgumentException instead of being
        // converted.
        require(message is Message.Bytes) {
            "This Message Adapter only supports bytes Messages"
        }
        return message.bytes()
    }

    override fun toMessage(data: ByteArray): Message {
        return Message.Bytes(data)
    }
}
