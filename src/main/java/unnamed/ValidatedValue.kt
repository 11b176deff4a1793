/*
 * Pairs a default value with a check on arbitrary input. create builds the standard
 * implementation, whose validate just runs the given lambda.
 */
package unnamed

interface ValidatedValue<T> {

    val defaultValue: T

    fun validate(value: Any): Boolean

    companion object {

        fun <T : Any> create(defaultValue: T, validator: (Any) -> Boolean): ValidatedValue<T> =
            DefaultValidated(defaultValue, validator)

        private class DefaultValidated<T>(
            override val defaultValue: T,
            private val validator: (Any) -> Boolean
        ) : ValidatedValue<T> {

            override fun validate(value: Any): Boolean =
                validator.invoke(value)
        }
    }
}
