/*
 * Carries a url string as a kind of Destination and adds no behaviour of its own.
 */
package unnamed

class WebUrl(val url: String) : Destination()
