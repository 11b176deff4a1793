/*
 * Ties a Moxy MvpDelegate to a preference fragment's lifecycle. It attaches in onStart and
 * onResume and detaches in onStop, onSaveInstanceState and onDestroyView. The delegate is created
 * on first access and shared by every callback. The stateSaved flag lets onDestroy tell a
 * destruction after a state save apart from a real removal. The delegate is destroyed only when
 * the activity finishes, or when this fragment or any ancestor is being removed.
 */
package unnamed

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import moxy.MvpDelegate

abstract class MvpPreferenceFragment : PreferenceFragmentCompat() {

    private var stateSaved = false
    private var delegate: MvpDelegate<out MvpPreferenceFragment>? = null

    val mvpDelegate: MvpDelegate<MvpPreferenceFragment>
        get() {
            if (delegate == null) {
                delegate = MvpDelegate(this)
            }
            return delegate!! as MvpDelegate<MvpPreferenceFragment>
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mvpDelegate.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (requireActivity().isFinishing) {
            mvpDelegate.onDestroy()
        } else if (stateSaved) {
            // State was saved, so the delegate is kept for the recreated fragment and only the
            // flag is reset.
            stateSaved = false
        } else {
            // Destroy the delegate only if this fragment or one of its parents is being removed.
            var anyParentBeingRemoved = false
            var parent = parentFragment
            // Walks up the parent chain and stops at the first ancestor that is being removed.
            while (!anyParentBeingRemoved && parent != null) {
                anyParentBeingRemoved = parent.isRemoving
                parent = parent.parentFragment
            }
            if (isRemoving || anyParentBeingRemoved) {
                mvpDelegate.onDestroy()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mvpDelegate.onDetach()
        mvpDelegate.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        stateSaved = false
        mvpDelegate.onAttach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Any exception here is swallowed, which also skips setting stateSaved and the delegate
        // calls after the failing step.
        try {
            super.onSaveInstanceState(outState)
            stateSaved = true
            mvpDelegate.onSaveInstanceState(outState)
            mvpDelegate.onDetach()
        } catch (ex: Exception) {
        }
    }

    override fun onStart() {
        super.onStart()
        stateSaved = false
        mvpDelegate.onAttach()
    }

    override fun onStop() {
        super.onStop()
        mvpDelegate.onDetach()
    }
}
