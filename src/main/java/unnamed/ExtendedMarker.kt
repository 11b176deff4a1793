/*
 * Declares an interface extending MarkerBase that adds no members.
 */
package unnamed

interface ExtendedMarker : MarkerBase {
}
