package unnamed

/**
 * A range of a DivKit slider with its own look (DivKit: com.yandex.div2.DivSlider.Range), as ImageSliderParser
 * resolves it: where it starts and ends, its margins and the styles of its active and inactive track.
 */
class ImageSlider(
    @JvmField val end: Expression<Long>,
    @JvmField val margins: EdgeInsets,
    @JvmField val start: Expression<Long>,
    @JvmField val trackActiveStyle: TrackStyle,
    @JvmField val trackInactiveStyle: TrackStyle,
)
