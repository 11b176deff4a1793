package unnamed

import androidx.activity.OnBackPressedDispatcherOwner as BackPressedDispatcherOwner

import android.view.View
import androidx.activity.R

/**
 * Retrieves the [BackPressedDispatcherOwner] from the [View] or the nearest parent that has one.
 *
 * Returns `null` if it couldn't be found or set.
 *
 * The [BackPressedDispatcherOwner] for a given [View] can be set by calling
 * [View.setViewTreeOnBackPressedDispatcherOwner].
 */
public fun View.findViewTreeOnBackPressedDispatcherOwner(): BackPressedDispatcherOwner? =
        generateSequence(this, ParentViewFunction)
                .mapNotNull(OwnerTagFunction).firstOrNull()

/**
 * Sets the [BackPressedDispatcherOwner] associated with this [View], which can be retrieved
 * by [findViewTreeOnBackPressedDispatcherOwner].
 */
public fun View.setViewTreeOnBackPressedDispatcherOwner(
    onBackPressedDispatcherOwner: BackPressedDispatcherOwner
) {
    // Stored under the shared tag id that OwnerTagFunction reads, so lookups on this view and its
    // children find it.
    setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner)
}
