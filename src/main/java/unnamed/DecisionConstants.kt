/*
 * Holds a shared sentinel value that Java code reads as DecisionConstants.NO_DECISION.
 */
@file:JvmName("DecisionConstants")

package unnamed

@JvmField
val NO_DECISION: Any = DecisionMarker("NO_DECISION")
