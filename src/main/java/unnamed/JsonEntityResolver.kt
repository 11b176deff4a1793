package unnamed

/** A DivKit template resolver under the name DashedStrokeTemplateResolver uses (JsonDeserializer is the one written). */
typealias JsonEntityResolver<D, T, R> = JsonDeserializer<D, T, R>
