/*
 * Models a two-way outcome: the constraints are met, or they are not met with a reason code.
 */
package unnamed

sealed class ConstraintsState {

    object ConstraintsMet : ConstraintsState()
    /**
     * Carries an Int reason; the object ConstraintsMet holds no data.
     */
    data class ConstraintsNotMet(val reason: Int) : ConstraintsState()
}
