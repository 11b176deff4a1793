/*
 * A closed set of two gradient backgrounds; each exposes its gradient as a JvmField, so Java reads
 * it as a field.
 */
package unnamed

/** A DivKit gradient background (DivKit: com.yandex.div2.DivBackground's gradient variants), as BackgroundJsonParser reads it. */
sealed class Background {
    class LinearGradientBackground(@JvmField val value: Gradient) : Background()

    class RadialGradientBackground(@JvmField val value: RadialGradient) : Background()
}
