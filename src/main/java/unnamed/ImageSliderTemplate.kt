package unnamed

import com.yandex.div.internal.template.Field

/** The template of a DivKit slider range (DivKit: com.yandex.div2.DivSliderTemplate.RangeTemplate); see ImageSlider. */
class ImageSliderTemplate(
    @JvmField val end: Field<Expression<Long>>,
    @JvmField val margins: Field<EdgeInsets>,
    @JvmField val start: Field<Expression<Long>>,
    @JvmField val trackActiveStyle: Field<TrackStyle>,
    @JvmField val trackInactiveStyle: Field<TrackStyle>,
)
