package unnamed

/** Why a DivKit JSON read failed, under the name ParsingErrorUtilsKt uses. */
typealias ParsingErrorType = com.yandex.div.json.ParsingExceptionReason
