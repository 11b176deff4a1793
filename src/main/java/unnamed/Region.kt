/*
 * Holds a single region identifier string, with no behaviour.
 */
package unnamed

class Region(val regionId: String)
