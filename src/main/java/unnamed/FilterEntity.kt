package unnamed

/** The filter a DivKit filter template resolves to (DivKit: com.yandex.div2.DivFilter); the copies only name it. */
interface FilterEntity : JsonEncodable
