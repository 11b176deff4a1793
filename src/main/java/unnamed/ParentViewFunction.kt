package unnamed

import android.view.View

/**
 * Returns the parent of a [View] if it is a [View], else `null`.
 */
internal val ParentViewFunction = { view: View -> view.parent as? View }
