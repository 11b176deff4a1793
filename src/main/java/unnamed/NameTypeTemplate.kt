package unnamed

import com.yandex.div.internal.template.Field

/**
 * The template of a DivKit function argument (DivKit: DivFunctionArgumentTemplate): its name and type, each absent
 * where the JSON gives it. NameTypeParser resolves it.
 */
class NameTypeTemplate(
    @JvmField val name: Field<String>,
    @JvmField val type: Field<EvaluableType>,
)
