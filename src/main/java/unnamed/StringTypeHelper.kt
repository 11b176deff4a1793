/*
 * Supplies TypeHelper instances, each built from a check on a raw value. Several names are aliases
 * of one shared instance.
 */
package unnamed

/**
 * The type helpers of DivKit's readers (DivKit: com.yandex.div.internal.parser.TypeHelpersKt), under the names the
 * copies here read them by.
 */
object StringTypeHelper {
    @JvmField val TYPE_HELPER_STRING: TypeHelper<String> = TypeHelper { it is String }
    @JvmField val STRING: TypeHelper<String> = TYPE_HELPER_STRING
    @JvmField val TYPE: TypeHelper<String> = TYPE_HELPER_STRING
    @JvmField val VALIDATOR: TypeHelper<String> = TYPE_HELPER_STRING
    /**
     * Accepts only Int or Long. A Double such as 3.0 fails, even when it holds a whole number.
     */
    @JvmField val INT: TypeHelper<Long> = TypeHelper { it is Int || it is Long }
    @JvmField val TYPE_HELPER_INT: TypeHelper<Long> = INT
    /**
     * Accepts any Number, whole numbers included.
     */
    @JvmField val DOUBLE: TypeHelper<Double> = TypeHelper { it is Number }
    /**
     * Accepts every value.
     */
    @JvmField val ANY: TypeHelper<Any> = TypeHelper { true }
}
