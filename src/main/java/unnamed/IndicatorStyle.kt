/*
 * Three indicator style choices, with no attached values.
 */
package unnamed

enum class IndicatorStyle {

    SCALE,

    WORM,

    SLIDER
}
