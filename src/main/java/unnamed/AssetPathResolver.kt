/*
 * A Coil image-source metadata subclass that holds one private string value and adds no behavior.
 */
package unnamed

import coil.decode.ImageSource as InputSourceAsset

class AssetPathResolver(
    private val value: String,
) : InputSourceAsset.Metadata()
