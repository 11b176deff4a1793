package unnamed

/** A DivKit template that resolves to an entity of type T, under the name UnitValueTemplate uses (see TemplateValue). */
typealias TemplateJSONSerializer<T> = TemplateValue<T>
