package unnamed

/** The template of a DivKit typed value (DivKit: com.yandex.div2.DivTypedValueTemplate); only named. */
interface TypedValueTemplate : TemplateValue<TypedValue>
