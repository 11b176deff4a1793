package unnamed

import com.yandex.div.internal.template.Field

/**
 * The template of a DivKit text input's mask settings that TextTemplateDeserializer resolves (DivKit: the input's
 * locale and raw_text_variable, template side), each absent where the JSON gives it.
 */
class TextTemplate(
    @JvmField val locale: Field<Expression<String>>,
    @JvmField val rawTextVariable: Field<String>,
)
