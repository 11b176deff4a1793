/*
 * Creates and checks Kotlin's internal Result.Failure on untyped values; throwOnFailure rethrows
 * the stored exception and ignores any other value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlin.Result as KotlinResult

internal fun failure(exception: Throwable): Any? {
    return KotlinResult.Failure(exception)
}

internal fun Any?.throwOnFailure() {
    when(this) {
        is KotlinResult.Failure -> throw this.exception
    }
}
