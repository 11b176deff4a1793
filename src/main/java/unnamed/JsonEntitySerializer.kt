package unnamed

/** A writer of a DivKit entity of type E as a JSON object, under the name DivSizeParser uses (see EntitySerializer). */
typealias JsonEntitySerializer<E> = JsonObjectSerializer<E>
