/*
 * Declares two getters an implementer answers: a parameter map and the label it goes under.
 */
package unnamed

/** Values sent with the analytics under a label (for example the network the app runs on). */
interface AnalyticsParams {
    fun getParams(): Map<String, String>

    fun getLabel(): String
}
