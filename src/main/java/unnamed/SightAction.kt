package unnamed

/**
 * An action a DivKit block runs when it is seen or stops being seen (DivKit: com.yandex.div2.DivSightAction, the
 * common type of the visibility and disappear actions). SightActionUtils reads each kind's duration.
 */
interface SightAction
