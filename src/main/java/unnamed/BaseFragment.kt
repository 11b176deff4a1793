/*
 * Decides how the fragment's view is made: a nonzero layout id is inflated, and zero falls back to
 * the superclass.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import moxy.MvpAppCompatFragment

/**
 * The base of the app's screens: a Moxy fragment (so presenters survive re-creation) whose view
 * is inflated from [getLayoutRes]. A screen that builds its view itself overrides onCreateView.
 */
abstract class BaseFragment : MvpAppCompatFragment() {

    /**
     * 0 means no layout, and onCreateView then defers to MvpAppCompatFragment.
     */
    @LayoutRes
    open fun getLayoutRes(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = getLayoutRes()
        return if (layout != 0) {
            // attachToRoot is false because the fragment manager adds the view to the container
            // itself; attaching here would add it twice.
            inflater.inflate(layout, container, false)
        } else {
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }
}
