/*
 * Converts Scarlet websocket messages to and from objects with Gson. Factory asks Gson for a
 * TypeAdapter for the requested type and wraps it. fromMessage reads a text message, or bytes
 * decoded as UTF-8, as JSON. toMessage writes the object as JSON into an okio buffer and returns
 * it as a text message.
 */
package ru.fenroria.news.lib.core.websocket

import com.google.gson.reflect.TypeToken
import java.io.OutputStreamWriter
import java.io.StringReader
import java.lang.reflect.Type
import java.nio.charset.StandardCharsets
import okio.Buffer
import com.google.gson.Gson
import com.tinder.scarlet.Message
import com.tinder.scarlet.MessageAdapter
import com.google.gson.TypeAdapter

class GsonMessageAdapter<T> private constructor(
    private val gson: Gson,
    private val typeAdapter: TypeAdapter<T>
) : MessageAdapter<T> {

    class Factory(private val gson: Gson = DEFAULT_GSON) : MessageAdapter.Factory {

        companion object {
            private val DEFAULT_GSON = Gson()
        }

        override fun create(type: Type, annotations: Array<Annotation>): MessageAdapter<*> {
            val typeAdapter: TypeAdapter<*> = gson.getAdapter(TypeToken.get(type))!!
            return GsonMessageAdapter(gson, typeAdapter)
        }
    }

    override fun fromMessage(message: Message): T {
        val jsonReader = when (message) {
            is Message.Text -> gson.newJsonReader(StringReader(message.value))
            is Message.Bytes -> gson.newJsonReader(StringReader(String(message.value, Charsets.UTF_8)))
        }
        // If the adapter reads a JSON null, !! throws a NullPointerException.
        return typeAdapter.read(jsonReader)!!
    }

    override fun toMessage(data: T): Message {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8)
        val jsonWriter = gson.newJsonWriter(writer)
        typeAdapter.write(
            jsonWriter,
            data
        )
        // Closing the JsonWriter flushes the OutputStreamWriter into the buffer. Reading the
        // buffer before this could miss characters still held in the writer.
        jsonWriter.close()
        return Message.Text(buffer.readByteString().utf8())
    }
}
