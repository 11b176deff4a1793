/*
 * Carries a Coil image source, optional text and load origin as a fetch result compared by value.
 */
package unnamed

import coil.decode.DataSource as LoadSource
import coil.decode.ImageSource as DataSource2

class ImageSource(
    val target: DataSource2,
    val text: String?,
    val mode: LoadSource
) : FetchResult() {

    override fun equals(other: Any?) = (this === other)
            || other is ImageSource
            && target == other.target
            && text == other.text
            && mode == other.mode

    /**
     * Mixes the same three fields that equals compares, and a null text adds 0.
     */
    override fun hashCode(): Int {
        var result = target.hashCode()
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + mode.hashCode()
        return result
    }
}
