/*
 * Declares view lookup by name, callback binding by name, and writing named integers.
 */
package unnamed

import android.view.View

interface ViewFinder {

    fun <T: View> findView(name: String): T

    fun <T : View> bind(name: String, property: ViewCallback<T>, defaultVal: Int)

    fun putInt(name: String, value: Int)

}
