/*
 * Converts stored widget records to WidgetConfig and back. Reading yields null when widgetType is
 * empty; writing uses the caller's id as the primary key.
 */
@file:JvmName("WidgetStoredObjectKt")

package ru.fenroria.news.lib.weather.data.storage.entities

import unnamed.WidgetConfig
import unnamed.WidgetType

fun WidgetStoredObject.mapToWidgetConfig(): WidgetConfig?{
   return if(this.widgetType.isNotEmpty()) {
        // WidgetType.valueOf throws if the stored text names no constant.
        WidgetConfig(
            WidgetType.valueOf(this.widgetType), city, cityAlias, isMonochromatic, isLight, isUpdateTimeVisible,
            opacity, isWeekForecast, refreshRate
        )
   } else {
       null
   }
}

fun WidgetConfig.toStoredObject(id: Int): WidgetStoredObject{
    // This round-trips with mapToWidgetConfig only while type.toString() returns a name that
    // valueOf accepts.
    return WidgetStoredObject(widgetType = this.type.toString(),
        city = this.city,
        cityAlias = this.cityAlias,
        isMonochromatic = this.isMonochromatic,
        isLight = this.isLight,
        isUpdateTimeVisible = this.isUpdateTimeVisible,
        opacity = this.opacity,
        isWeekForecast = this.isWeekForecast,
        refreshRate = this.refreshRate,
        id = id
    )
}
