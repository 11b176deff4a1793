package unnamed

/** What a DivKit JsonEntity template resolves to; the copies only name it. */
interface JsonEntityModel : JsonEncodable
