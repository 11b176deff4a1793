/*
 * Singleton ApiMethod whose key is the fixed name getDictUrl.
 */
package unnamed

object DictUrlMethod: ApiMethod() {
    private val METHOD_NAME = "getDictUrl"

    override fun getKey(): String {
        return METHOD_NAME
    }
}
