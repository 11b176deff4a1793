/*
 * Holds one car's fields; brand, photoUrl and description are read-only aliases of mark, imageUrl
 * and transmission, so each pair always agrees.
 */
package unnamed

/** One car of the auto widget section (AutoResponseMapper builds it, AutoItemDelegate shows it). */
data class AutoItem(
    val imageUrl: String,
    val smallImageUrl: String,
    val mark: String,
    val mileage: Int,
    val model: String,
    val price: Int,
    val transmission: String,
    val url: String,
    val year: Int
) {
    val brand: String
        get() = mark

    val photoUrl: String
        get() = imageUrl

    val description: String
        get() = transmission
}
