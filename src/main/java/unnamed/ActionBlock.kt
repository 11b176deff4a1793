/*
 * Models a DivKit action block and its parts as plain holders with JSON entry points. Every
 * companion parse method asks ServiceLocator.component() for the matching parser and calls
 * deserialize with the parsing environment and the JSON. The parsing rules therefore live in the
 * component's parsers, and failures surface as ParsingException. The Kind and Mode enums convert
 * to and from their string values for those parsers.
 */
package unnamed

import com.yandex.div.json.ParsingException
import org.json.JSONObject

/**
 * A DivKit block of actions (an entity whose DivKit class is not identified). Written from its callers among the
 * DivKit copies here: the (env, json) readers of the block and of its parts, the string converters of the two kinds,
 * and the holders that its JSON parsers build. Reading goes through the parser component, a stand-in that parses
 * nothing; no caller names an entry of the two kinds.
 */
class ActionBlock(
    @JvmField val sections: List<Section>,
) {

    /** An extension of the block, read from JSON. */
    class Extension(@JvmField val id: String) {
        companion object {
            @JvmStatic
            @Throws(ParsingException::class)
            fun parse(env: ParsingEnvironment, json: JSONObject): Extension =
                ServiceLocator.component().actionBlockExtensionParser().value.deserialize(env, json)
        }
    }

    /** An item of the block, read from JSON. */
    class Item(@JvmField val json: JSONObject) {
        companion object {
            @JvmStatic
            @Throws(ParsingException::class)
            fun parse(env: ParsingEnvironment, json: JSONObject): Item =
                ServiceLocator.component().actionBlockItemParser().value.deserialize(env, json)
        }
    }

    /** A section of the block: its entries, shown in a mode. */
    class Section(@JvmField val entries: List<Entry>, @JvmField val mode: Mode) {

        /** One entry of a section, of a kind. */
        class Entry(@JvmField val kind: Kind) {

            /**
             * Each kind carries the string used in JSON, and asString and fromString map between
             * the two.
             */
            enum class Kind(val value: String) {
                ;

                companion object {
                    @JvmStatic
                    fun asString(kind: Kind): String = kind.value

                    /**
                     * Matches the value exactly, case included, and throws a ParsingException
                     * naming the unknown string.
                     */
                    @JvmStatic
                    fun fromString(value: String): Kind =
                        values().firstOrNull { it.value == value } ?: throw ParsingException("Unknown entry kind $value")
                }
            }

            companion object {
                @JvmStatic
                @Throws(ParsingException::class)
                fun parse(env: ParsingEnvironment, json: JSONObject): Entry =
                    ServiceLocator.component().actionBlockEntryParser().value.deserialize(env, json)
            }
        }

        /**
         * The section's display mode, held as its JSON string value.
         */
        enum class Mode(val value: String) {
            ;

            companion object {
                @JvmStatic
                fun asString(mode: Mode): String = mode.value

                /**
                 * fromString scans the constants for an exactly equal value and otherwise throws a
                 * ParsingException with the unmatched string.
                 */
                @JvmStatic
                fun fromString(value: String): Mode =
                    values().firstOrNull { it.value == value } ?: throw ParsingException("Unknown section mode $value")
            }
        }

        companion object {
            @JvmStatic
            @Throws(ParsingException::class)
            fun parse(env: ParsingEnvironment, json: JSONObject): Section =
                ServiceLocator.component().actionBlockSectionParser().value.deserialize(env, json)
        }
    }

    /** The text of the block with its actions, images and ranges. */
    class TextContent(
        @JvmField val actions: List<Any>?,
        @JvmField val images: List<Any>?,
        @JvmField val ranges: List<Any>?,
        @JvmField val text: Expression<String>,
    )

    /** The value its JSON parser reads: actions, images, ranges and the text. */
    class Value(
        @JvmField val actions: List<Any>?,
        @JvmField val images: List<Any>?,
        @JvmField val ranges: List<Any>?,
        @JvmField val text: Expression<String>,
    )

    /**
     * The entry point for a whole block; like the nested parse methods, it reports unreadable JSON
     * as ParsingException.
     */
    companion object {
        @JvmStatic
        @Throws(ParsingException::class)
        fun parse(env: ParsingEnvironment, json: JSONObject): ActionBlock =
            ServiceLocator.component().actionBlockParser().value.deserialize(env, json)
    }
}
