/*
 * Singleton command registered under the method name getUrl and marked cacheable.
 */
package unnamed

object GetUrlCommand : Command() {
    override val methodName = "getUrl"

    override val cacheable = true
}
