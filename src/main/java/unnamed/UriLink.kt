/*
 * Carries an Android Uri as Coil image-source metadata; it adds no behaviour beyond holding that
 * uri.
 */
package unnamed

import coil.decode.ImageSource as DataSource2

import android.net.Uri

class UriLink constructor(private val uri: Uri) : DataSource2.Metadata()
