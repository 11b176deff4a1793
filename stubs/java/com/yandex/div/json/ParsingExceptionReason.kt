// Stand-in for DivKit's com.yandex.div.json.ParsingExceptionReason (DivKit is not served here): why a DivKit
// JSON read failed. Written from the DivKit copies in package unnamed (ParsingErrorUtilsKt).
package com.yandex.div.json

enum class ParsingExceptionReason { MISSING_VALUE, MISSING_VARIABLE, INVALID_VALUE, TYPE_MISMATCH }
