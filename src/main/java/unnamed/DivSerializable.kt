package unnamed

/** DivKit's JSONSerializable under the name some copies use (JsonEncodable is the one written). */
typealias DivSerializable = JsonEncodable
