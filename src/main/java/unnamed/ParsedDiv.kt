package unnamed

/** A div parsed from a DivKit template (DivKit: com.yandex.div2.Div); the copies only create it. */
class ParsedDiv
