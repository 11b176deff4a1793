package unnamed

/** The news-API method under the name MistakeParameters and AttachmentRequest use: the app's [ApiMethod]. */
typealias ApiEndpoint = ApiMethod
