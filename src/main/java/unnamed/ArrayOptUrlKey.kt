/*
 * Singleton OptionalArrayGetter whose name() returns the fixed string getArrayOptUrl.
 */
package unnamed

object ArrayOptUrlKey : OptionalArrayGetter() {

    override fun name(): String = arrayOptUrlName

    private const val arrayOptUrlName = "getArrayOptUrl"
}
