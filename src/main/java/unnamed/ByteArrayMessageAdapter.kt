/*
 * Converts between raw byte arrays and Scarlet messages, and accepts only binary messages.
 */
package unnamed

import com.tinder.scarlet.Message
import com.tinder.scarlet.MessageAdapter

class ByteArrayMessageAdapter : MessageAdapter<ByteArray> {

    override fun fromMessage(message: Message): ByteArray {
        // Any message that is not bytes, such as text, fails here with IllegalArgumentException.
        require(message is Message.Bytes) {
            "This Message Adapter only supports bytes Messages"
        }
        return message.value
    }

    override fun toMessage(data: ByteArray): Message {
        return Message.Bytes(data)
    }
}
