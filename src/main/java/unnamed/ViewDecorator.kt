/*
 * Holds a decoration type and mode. Applying it resolves the device kind from the view's context
 * on each call and lets that kind set the margins for type.
 */
package unnamed

import android.view.View

/**
 * The layout `NewsLayoutType` gives a feed row: the margins of its [type] on this device
 * (`resolveDeviceType`: phone, portrait or landscape tablet).
 */
class ViewDecorator(val type: DecorationType, val mode: DecorationMode) : ItemLayout() {

    override fun applyTo(view: View) {
        resolveDeviceType(view.context).applyMargins(view, type)
    }
}
