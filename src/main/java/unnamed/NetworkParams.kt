/*
 * Analytics parameters that report the network name under the key "network", with a fixed label.
 */
package unnamed

class NetworkParams(
    private val networkName: String
) : AnalyticsParams {
    private val label = "Application network"
    override fun getParams(): Map<String, String> {
        return mapOf(
            "network" to networkName,
        )
    }

    override fun getLabel() = label

}
