/*
 * Each case wraps exactly one background value, so a when over Fill is exhaustive.
 */
package unnamed

/** How a DivKit shape is filled, as FillJsonParser reads it: a solid colour or particles. */
sealed class Fill {
    class Solid(@JvmField val value: SolidBackground) : Fill()

    class Particles(@JvmField val value: ParticlesBackground) : Fill()
}
