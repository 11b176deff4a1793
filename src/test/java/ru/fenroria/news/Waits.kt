package ru.fenroria.news

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs what the main looper holds. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until [condition] holds (the app's requests to the stand-in end on other threads), for at most 10 s. */
fun waitFor(what: String, condition: () -> Boolean) {
    val until = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < until) {
        idle()
        if (condition()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out waiting for $what")
}
