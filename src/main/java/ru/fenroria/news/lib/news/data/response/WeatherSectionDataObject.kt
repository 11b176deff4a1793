/*
 * Weather section payload with numeric readings, optional wind and cloud, icon and city.
 */
package ru.fenroria.news.lib.news.data.response

import com.google.gson.annotations.SerializedName

/**
 * Temperature, pressure and humidity are non-null Floats; the feel-like value maps from the JSON
 * key temperature_feel_like.
 */
class WeatherSectionDataObject(
  val temperature: Float,
  @SerializedName("temperature_feel_like") val feelLikeTemperature: Float,
  val pressure: Float,
  val wind: Wind?,
  val cloud: Cloud?,
  val humidity: Float,
  val icon: String?,

  val city: String?
) : Section
