/*
 * Writes single primitive values as text to the kotlinx.serialization internal JSON writer, which
 * the suppressions and opt-in make reachable. Byte, Short and Int are widened to Long and go
 * through writeLong. Doubles, floats and booleans are written with toString. This class never
 * reads isEnabled, and its onStart and onEnd hooks are empty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.json.internal.JsonFriendModuleApi::class)
package unnamed

import kotlinx.serialization.json.internal.InternalJsonWriter as TextWriter

open class ValueWriter(val writer: TextWriter) {

    /**
     * Anyone can read it, but only this class and its subclasses can set it.
     */
    var isEnabled: Boolean = true
        protected set

    open fun enable() {
        isEnabled = true
    }

    open fun disable() {
        isEnabled = false
    }

    open fun onStart() {

    }

    open fun onEnd() {

    }

    open fun writeByte(value: Byte) {
        writer.writeLong(value.toLong())
    }

    /**
     * writeChar and writeString are final, unlike the other writers.
     */
    fun writeChar(value: Char) {
        writer.writeChar(value)
    }

    open fun writeDouble(value: Double) {
        writer.write(value.toString())
    }

    open fun writeFloat(value: Float) {
        writer.write(value.toString())
    }

    open fun writeInt(value: Int) {
        writer.writeLong(value.toLong())
    }

    open fun writeLong(value: Long) {
        writer.writeLong(value)
    }

    /**
     * Strings are written quoted, while writeRaw writes its text unquoted.
     */
    fun writeString(value: String) {
        writer.writeQuoted(value)
    }

    open fun writeShort(value: Short) {
        writer.writeLong(value.toLong())
    }

    open fun writeBoolean(value: Boolean) {
        writer.write(value.toString())
    }

    open fun writeRaw(value: String) {
        writer.write(value)
    }
}
