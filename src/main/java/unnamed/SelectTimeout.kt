/*
 * Builds a select clause that becomes selectable after a delay, by registering a timeout with the
 * select's context and removing it if select finishes first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.selects.RegistrationFunction

import kotlinx.coroutines.selects.SelectClause0
import kotlinx.coroutines.selects.SelectClause0Impl
import kotlinx.coroutines.selects.SelectImplementation
import kotlinx.coroutines.selects.SelectInstance

/**
 * Clause for [select] expression without additional parameters that completes after the specified time [timeMillis].
 */
private class SelectTimeout(private val timeMillis: Long) {

    private fun register(select: SelectInstance<*>, ignoredParam: Any?) {
        // A zero or negative timeout selects immediately during registration instead of scheduling
        // anything.
        if (timeMillis <= 0) {
            select.selectInRegistrationPhase(Unit); return
        }
        val action = Runnable {
            select.trySelect(this@SelectTimeout, Unit)
        }
        select as SelectImplementation<*>
        val context = select.context
        // The timeout handle is disposed when select completes, so a losing clause no longer
        // fires; trySelect also fails if another clause already won.
        select.disposeOnCompletion(context.delay.invokeOnTimeout(timeMillis, action, context))
    }

    fun asClause(): SelectClause0 =
        SelectClause0Impl(this, SelectTimeout::register as RegistrationFunction)
}
