// Stand-in for DivKit's com.yandex.div.internal.template.Field (DivKit is not served here): a property of a DivKit
// template, either absent (null) or a value, and whether a child template may override it. Written from the calls
// of the DivKit copies in package unnamed (Field.nullField, Field.empty, Field.absent).
package com.yandex.div.internal.template

abstract class Field<T> private constructor(val overridable: Boolean) {

    class Null<T>(overridable: Boolean) : Field<T>(overridable)

    class Value<T>(overridable: Boolean, val value: T) : Field<T>(overridable)

    companion object {
        @JvmStatic
        fun <T> nullField(overridable: Boolean): Field<T> = Null(overridable)

        @JvmStatic
        fun <T> empty(overridable: Boolean): Field<T> = Null(overridable)

        @JvmStatic
        fun <T> absent(overridable: Boolean): Field<T> = Null(overridable)

        @JvmStatic
        fun <T> value(overridable: Boolean, value: T): Field<T> = Value(overridable, value)
    }
}
