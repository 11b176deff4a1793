/*
 * Helpers for Robolectric UI tests: they run queued main-looper work, poll a condition while
 * draining that work, and collect the text shown under a view.
 */
package ru.fenroria.news

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf

/** Runs what the main looper holds. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until [condition] holds (the app's requests to the stand-in end on other threads), for at most 10 s. */
fun waitFor(what: String, condition: () -> Boolean) {
    val until = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < until) {
        // Idling before each check delivers results that other threads posted to the main looper.
        // The deadline allows at most about 500 rounds of 20 ms.
        idle()
        if (condition()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out waiting for $what")
}

/** Every text under [view], in the order the views stand. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
