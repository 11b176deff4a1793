package ru.fenroria.news.lib.news.data.response

import com.google.gson.annotations.SerializedName as t27

/**
 * Mutable holder; speed is 0 and direction null until assigned.
 */
class Wind {
  @t27("direction") var direction: Direction? = null
  @t27("speed") var speed: Int = 0
}
