package unnamed

/** A DivKit particles fill (DivKit: com.yandex.div2.DivParticles): the particles' colour and how many there are. */
class ParticlesBackground(@JvmField val color: Expression<Int>, @JvmField val density: Expression<Double>)
