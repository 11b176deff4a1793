package unnamed

import androidx.activity.OnBackPressedDispatcherOwner as BackPressedDispatcherOwner

import android.view.View
import androidx.activity.R

/**
 * Reads the [BackPressedDispatcherOwner] stored in a [View]'s tag, or `null` if there is none.
 */
internal val OwnerTagFunction = { view: View ->
    view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner)
            as? BackPressedDispatcherOwner
}
