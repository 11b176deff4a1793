/*
 * Blurs bitmaps with RenderScript's intrinsic blur and mirrors them horizontally. blur works
 * around the intrinsic's radius cap of 25 by first downscaling the image, so that a radius of 25
 * on the smaller bitmap covers the requested radius. It then runs the intrinsic between two
 * allocations and writes the output back into the working bitmap. Each call creates and destroys
 * its own allocations and script, while the RenderScript context belongs to the caller.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Matrix
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

/** Класс для размытия изображений  */
class RenderScriptBlur(private val renderScript: RenderScript) {

    /**
     * Размытие изображения [originBitmap] на [radius]
     *
     * @param originBitmap исходное изображение
     * @param radius       радиус размытия
     * @return размытое изображение
     */
    fun blur(
        originBitmap: Bitmap, radius: Int
    ): Bitmap {

        // A zero radius returns the input object itself, not a copy.
        if (radius == 0) {
            return originBitmap
        }

        var workingRadius = radius
        var inSampleSize = 1.0f

        // Example: radius 50 gives inSampleSize 2.0, so a 400x300 bitmap becomes 200x150 and is
        // blurred with radius 25.
        if (radius > 25) {
            inSampleSize = radius * 1.0f / 25
            workingRadius = 25
        }

        // Copying keeps the blurred pixels written later out of originBitmap. The config must be
        // non-null, or the !! throws.
        val scaledImageBitmap = if (inSampleSize == 1f) {
            originBitmap.copy(originBitmap.config!!, false)
        } else {
            // The result keeps this reduced size and is not scaled back up.
            Bitmap.createScaledBitmap(
                originBitmap,
                (originBitmap.width / inSampleSize).toInt(),
                (originBitmap.height / inSampleSize).toInt(),
                false
            )
        }

        val inAllocation = Allocation.createFromBitmap(
            renderScript, scaledImageBitmap
        )

        val outAllocation = Allocation.createTyped(
            renderScript, inAllocation.type
        )

        val biliniearBlurScript = ScriptIntrinsicBlur.create(
            renderScript, Element.U8_4(renderScript)
        )

        biliniearBlurScript.setRadius(workingRadius.toFloat())
        biliniearBlurScript.setInput(inAllocation)
        biliniearBlurScript.forEach(outAllocation)

        outAllocation.copyTo(scaledImageBitmap)

        inAllocation.destroy()
        outAllocation.destroy()

        biliniearBlurScript.destroy()

        return scaledImageBitmap
    }

    fun flipHorizontal(originBitmap: Bitmap): Bitmap {
        val matrix = Matrix()
        // A negative x scale mirrors the image left to right over the full source rectangle.
        matrix.preScale(-1.0f, 1.0f)
        val imageBitmap =
            Bitmap.createBitmap(originBitmap, 0, 0, originBitmap.width, originBitmap.height, matrix, false)
        // Sets 160 dpi, the platform's baseline density, whatever the source density was.
        imageBitmap.density = 160
        return imageBitmap
    }


}
