package unnamed

/** The shape a DivKit shape template resolves to (DivKit: com.yandex.div2.DivShape); the copies only name it. */
interface ShapeTemplate : JsonEncodable
