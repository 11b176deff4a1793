/*
 * Adds display properties to Bank that read its stored fields and turn the map coordinates into a
 * Maps LatLng.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng
import ru.fenroria.news.lib.exchange.domain.entity.Bank

/**
 * The bank's name and street as the offer rows show them.
 */
val Bank.name: String get() = bankName

val Bank.address: String get() = street

/** Where the office is: mapY is the latitude, mapX the longitude. */
val Bank.coordinates: LatLng get() = LatLng(location.mapY, location.mapX)
