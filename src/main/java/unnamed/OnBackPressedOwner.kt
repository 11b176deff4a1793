/*
 * Adds an AndroidX OnBackPressedDispatcher to what HasLifecycle requires.
 */
package unnamed

import androidx.activity.OnBackPressedDispatcher

interface OnBackPressedOwner : HasLifecycle {
    val onBackPressedDispatcher: OnBackPressedDispatcher
}
