/*
 * A singleton OptionalArrayGetter whose name() reports "getUrlFromArray".
 */
package unnamed

object GetUrlFromArrayMethod : OptionalArrayGetter() {
	private val METHOD_NAME = "getUrlFromArray"
	override fun name(): String {
		return METHOD_NAME
	}
}
