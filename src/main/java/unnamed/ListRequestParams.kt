/*
 * Turns a ListQuery into GET_LIST request parameters. Each string field is added only when it is
 * non-empty, while page and pageSize are always added as decimal strings.
 */
package unnamed

class ListRequestParams(private val params: ListQuery) : NetworkRequest2 {

    override fun getRequestType(): ApiMethod {
        return ApiMethod.GET_LIST
    }

    override fun getParameters(): Map<ErrorCode, String> {
        val parameters = HashMap<ErrorCode, String>()

        if (params.rubric.isNotEmpty()) parameters[ErrorCode.RUBRIC] = params.rubric

        if (params.themeId.isNotEmpty()) parameters[ErrorCode.THEME_ID] = params.themeId

        if (params.tag.isNotEmpty()) parameters[ErrorCode.TAG] = params.tag

        if (params.format.isNotEmpty()) parameters[ErrorCode.FORMAT] = params.format

        if (params.text.isNotEmpty()) parameters[ErrorCode.TEXT] = params.text

        if (params.themeAlias.isNotEmpty()) parameters[ErrorCode.THEME_ALIAS] = params.themeAlias

        // Page 2 with pageSize 20 becomes "2" and "20", so these two keys are present in every
        // map.
        parameters[ErrorCode.PAGE] = params.page.toString()
        parameters[ErrorCode.PAGE_SIZE] = params.pageSize.toString()

        return parameters
    }
}
