/*
 * Loads a transition animation from a resource id, or returns null when there is nothing to load.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

/**
 * The animation of a fragment's transition: the one the transaction names, loaded for the
 * fragment's context (none when it names none).
 */
object AnimationFactory {

    @JvmStatic
    fun create(animationRes: Int, context: Context?, view: View?): Animation? {
        // A resource id of 0 means no animation, and nothing can be inflated without a context, so
        // both cases return null.
        if (animationRes == 0 || context == null) return null
        return AnimationUtils.loadAnimation(context, animationRes)
    }
}
