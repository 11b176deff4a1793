package unnamed

sealed class au0 {

    object a : au0()
    /**
     * Carries an Int reason; the object a holds no data.
     */
    data class ConstraintsNotMet(val reason: Int) : au0()
}
