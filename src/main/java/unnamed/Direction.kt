/*
 * Three constants, UP, DOWN and NONE, with no members of their own.
 */
package unnamed

enum class Direction {
    UP, DOWN, NONE
}
