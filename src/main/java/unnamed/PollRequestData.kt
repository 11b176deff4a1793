/*
 * Turns PollParams into POST_POLLS request data, with answers and scalar fields kept apart.
 */
package unnamed

class PollRequestData(private val params: PollParams) : RequestData {

    override fun type() = RequestType.POST_POLLS

    /**
     * A list, not a map, so several answers can each keep an ANSWER key.
     */
    override fun getAnswers(): List<Pair<ParameterKey, String>> {
        return params.answers.map {
            Pair(ParameterKey.ANSWER, it.toString())
        }
    }

    override fun getParameters(): Map<ParameterKey, String> {
        val parameters = HashMap<ParameterKey, String>()

        // A regionId of 0 leaves the key out.
        if (params.regionId != 0)
            parameters[ParameterKey.REGION_ID] = params.regionId.toString()
        parameters[ParameterKey.RECORD_ID] = params.recordId.toString()
        parameters[ParameterKey.POLL_ID] = params.pollId
        // An empty appAuth leaves out the header key.
        if (params.appAuth.isNotEmpty())
            parameters[ParameterKey.X_APP_AUTH] = params.appAuth

        return parameters
    }

}
