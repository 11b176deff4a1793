/*
 * Builds a news API request. The endpoint and query parameters depend on whether a rubric name is
 * given and on the Moscow region flag.
 */
package unnamed

import java.util.HashMap

internal class NewsRequest(
    private val rubricName: String,
    private val isMoscowRegion: Boolean) : NetworkRequest2 {
    
    override fun getRequestType(): ApiMethod {
        // An empty rubric name selects the digest. For example ("", true) gives GET_DIGEST with
        // only the three region parameters, and ("sport", false) gives GET_RUBRIC with only
        // RUBRIC_NAME.
        return if (rubricName.isNotEmpty()) ApiMethod.GET_RUBRIC else ApiMethod.GET_DIGEST
    }
    
    override fun getParameters(): Map<RequestParam, String> {
        val parameters: MutableMap<RequestParam, String> = HashMap()
        
        if (rubricName.isNotEmpty()) {
            parameters[RequestParam.RUBRIC_NAME] = rubricName
        }
        
        // With the flag off, none of the three region keys are added.
        if (isMoscowRegion) {
            parameters[RequestParam.IS_SPB] = "0"
            parameters[RequestParam.IS_COMMERCIAL] = "0"
            parameters[RequestParam.CITY] = "moscow"
        }
        
        return parameters }
}
