package unnamed

class CreditsPageRoute : NetworkRequest2 {
    override val method: ApiMethod
        get() = ApiMethod.GET_STATIC_PAGE

    /**
     * Builds a new map on every read, holding only NAME set to "credits".
     */
    override val parameters: Map<RequestParam, String>
        get() = HashMap<RequestParam, String>().apply { put(RequestParam.NAME, "credits") }
}
