/*
 * A single-method contract that returns an Android layout resource id.
 */
package unnamed

/**
 * A screen that names its layout. The member is BaseFragment's own getLayoutRes(), so a fragment
 * that is both overrides one function and BaseFragment inflates that layout.
 */
interface LayoutProvider {
    fun getLayoutRes(): Int
}
