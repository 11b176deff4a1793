/*
 * Holds Gson-mapped service button settings, with strings defaulting to empty and flags to true.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ServiceButtons(
    @SerializedName("forum") var forum: String = "",
    @SerializedName("tv") var tv: String = "",
    @SerializedName("afisha") var afisha: Boolean = true,
    @SerializedName("horoscope") var horoscope: Boolean = true
)
