/*
 * Re-exports two internal lookup tables of kotlinx.serialization's JSON lexer. The Suppress
 * annotation is what lets this file reach that internal object, so a change in the library's
 * internals breaks compilation here. Both are getters, read anew on each access.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlinx.serialization.json.internal.CharMappings

/**
 * The JSON lexer's character tables of kotlinx.serialization (its internal CharMappings), under the names the copy
 * TableLookup reads them by: the token of each character below '~', and the character each escape letter stands
 * for.
 */
object CharTables {
    val byteTable: ByteArray get() = CharMappings.CHAR_TO_TOKEN

    val charTable: CharArray get() = CharMappings.ESCAPE_2_CHAR
}
