package unnamed

/** What a DivSize template resolves to (DivKit: com.yandex.div2.DivIndicatorItemPlacement); only named. */
interface ResolvedDivSize : JsonEncodable
