/*
 * Gathers saved state for handles kept in a view model and hands each handle's restored bundle
 * back on request. restoreIfNeeded takes the registry's bundle once per restore cycle and merges
 * it over any bundles still unclaimed. consumeRestoredBundle removes one key's entry and returns
 * it. saveState writes the leftovers plus each handle's current state.
 */
package unnamed

import androidx.savedstate.SavedStateRegistry
import androidx.lifecycle.ViewModelStoreOwner

import android.os.Bundle

class SavedStateHandlesSaver(
  private val savedStateRegistry: SavedStateRegistry,
  viewModelStoreOwner: ViewModelStoreOwner
) : SavedStateRegistry.SavedStateProvider {
  private val viewModelLazy = lazy { androidx.lifecycle.v.e(viewModelStoreOwner) }
  private val viewModel: SavedStateHandlesViewModel
    get() = viewModelLazy.value


  private var restored = false
  private var restoredState: Bundle? = null


  fun consumeRestoredBundle(key: String): Bundle? {
    restoreIfNeeded()
    val bundle = restoredState?.getBundle(key)
    restoredState?.remove(key)
    // Dropping the emptied bundle means saveState has no leftovers to copy.
    if (restoredState?.isEmpty == true) restoredState = null
    return bundle
  }

  fun restoreIfNeeded() {
    if (restored) return
    val registryState = savedStateRegistry.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider")
    restoredState = Bundle().apply {
      restoredState?.let {
        putAll(it)
      }
      if (registryState != null) {
        putAll(registryState)
      }
    }
    restored = true
    // Makes sure the view model holding the handles exists
    @Suppress("UNUSED_VARIABLE")
    val viewModel = viewModel
  }

  override fun saveState(): Bundle {
    return Bundle().apply {
      restoredState?.let {
        putAll(it)
      }
      for ((key, value) in viewModel.getHandles()) {
        val savedState = value.c().saveState()
        // A handle that reports Bundle.EMPTY gets no entry.
        if (savedState != Bundle.EMPTY) {
          putBundle(key, savedState)
        }
      }
    }.also {
      // Clearing the flag makes the next restoreIfNeeded read from the registry again, merging
      // that state over any bundles still unclaimed.
      restored = false
    }
  }
}
