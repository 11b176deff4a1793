package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Settings every ad block has, whatever its type: where in a list the first ad goes and how many
 * items lie between two ads (from the block's "parameters" in the ads config).
 */
data class AdParameters(
    @SerializedName("firstPosition") val firstPosition: Int = 3,
    @SerializedName("step") val step: Int = 10
)
