/*
 * Wind reading whose direction and speed map to same-named JSON keys; speed defaults to zero.
 */
package ru.fenroria.news.lib.news.data.response

import com.google.gson.annotations.SerializedName

class Wind {
  @SerializedName("direction") var direction: Direction? = null
  @SerializedName("speed") var speed: Int = 0
}
