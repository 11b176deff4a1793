package unnamed

import org.json.JSONObject

internal class OutcomeMeasureRequest(client: Client) : ClientHolder(client) {
    
    /**
     * Posts the body unchanged and hands the reply to responseHandler.
     */
    override fun send(jsonObject: JSONObject, responseHandler: StringResultCallback) {
        client.post("outcomes/measure", jsonObject, responseHandler)
    }

}
