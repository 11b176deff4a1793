package unnamed

/** The DivKit copies here name the template of an entity (DivKit: com.yandex.div.json.JsonTemplate) "JsonTemplate". */
typealias JsonTemplate<T> = TemplateValue<T>
