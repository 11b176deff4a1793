/*
 * Holds display settings parsed from JSON by Gson, with each property mapped to its JSON key by
 * SerializedName. Only size is read-only; the other six properties can be changed after parsing.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonName

data class NativeParameters(
        @JsonName("size") val size: String,
        @JsonName("showDomain") var showDomain: Boolean,
        @JsonName("showButton") var showButton: Boolean,
        @JsonName("buttonColor") var buttonColor: String,
        @JsonName("buttonColorDarkTheme") var buttonColorDarkTheme: String,
        @JsonName("buttonBorderWeight") var buttonBorderWeight: Float,
        @JsonName("maxHeight") var maxHeight: Float
)
