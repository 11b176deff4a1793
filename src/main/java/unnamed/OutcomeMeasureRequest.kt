/*
 * Sends an outcome event by posting its JSON body to the outcomes/measure endpoint through the
 * client kept by ClientHolder.
 */
package unnamed

import com.onesignal.OneSignalAPIClient as Client
import com.onesignal.OneSignalApiResponseHandler as StringResultCallback

import org.json.JSONObject

internal class OutcomeMeasureRequest(client: Client) : ClientHolder(client) {
    
    override fun sendOutcomeEvent(jsonObject: JSONObject, responseHandler: StringResultCallback) {
        client.post("outcomes/measure", jsonObject, responseHandler)
    }

}
