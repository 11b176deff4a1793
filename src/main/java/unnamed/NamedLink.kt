/*
 * Immutable pair of a link string and a name.
 */
package unnamed

class NamedLink(val link: String, val name: String)
