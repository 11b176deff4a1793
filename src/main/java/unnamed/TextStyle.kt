/*
 * Exposes the slider thumb's text attributes as methods an implementer supplies. The offsets shift
 * the text away from the thumb's centre.
 */
package unnamed

import android.graphics.Typeface

/**
 * How a DivKit slider draws the text of its thumb (DivKit: com.yandex.div.internal.widget.slider.SliderTextStyle),
 * as TextRenderer reads it: size and colour, typeface, and an offset from the centre in pixels.
 */
interface TextStyle {
    fun textSize(): Float

    fun color(): Int

    fun typeface(): Typeface

    fun offsetX(): Float

    fun offsetY(): Float
}
