/*
 * Parses an SVG stream with AndroidSVG and renders it into a PictureDrawable. Returns null when
 * parsing throws SVGParseException, while other exceptions propagate.
 */
package unnamed

import android.graphics.RectF
import android.graphics.drawable.PictureDrawable
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.InputStream

class SvgDecoder(
    private val useViewBox: Boolean = true,
) {
    fun decodeSvg(source: InputStream): PictureDrawable? {
        var drawable: PictureDrawable? = null
        try {
            val svg: SVG = SVG.getFromInputStream(source)
            val viewBox: RectF? = svg.documentViewBox
            val width: Float
            val height: Float
            // The size comes from the view box when useViewBox is set and one exists, otherwise
            // from the document width and height.
            if (useViewBox && viewBox != null) {
                width = viewBox.width()
                height = viewBox.height()
            } else {
                width = svg.documentWidth
                height = svg.documentHeight
            }
            // With no view box but a positive size, one is set from 0,0 to that size; a 24 by 24
            // document gets the view box 0 0 24 24.
            if (viewBox == null && width > 0.0f && height > 0.0f) {
                svg.setDocumentViewBox(0.0f, 0.0f, width, height)
            }
            drawable = PictureDrawable(svg.renderToPicture())
        } catch (e: SVGParseException) {
        }
        return drawable
    }
}
