/*
 * The boolean helper accepts only Boolean instances; the string helper is StringTypeHelper's own
 * shared instance.
 */
package unnamed

/** DivKit's type helper of boolean fields as a top-level value (DivKit: com.yandex.div.internal.parser.TypeHelpersKt). */
@JvmField
val TYPE_HELPER_BOOLEAN: TypeHelper<Boolean> = TypeHelper { it is Boolean }

@JvmField
val TYPE_HELPER_STRING: TypeHelper<String> = StringTypeHelper.TYPE_HELPER_STRING
