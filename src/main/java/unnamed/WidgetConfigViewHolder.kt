/*
 * Binds the weather widget settings rows through WidgetConfigBinder and lets the screen's
 * ConfigListener answer city-row taps with openSettings.
 */
package unnamed

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager

/**
 * The weather widget settings screen's name for its settings rows' binder, with the screen's
 * listener: the city row opens the city settings.
 */
class WidgetConfigViewHolder(viewGroup: ViewGroup, listener: ConfigListener, fragmentManager: FragmentManager) :
    WidgetConfigBinder(viewGroup, listener, fragmentManager) {

    interface ConfigListener : WidgetBinderListener {
        fun openSettings()

        /**
         * Routes the binder's city selection to openSettings.
         */
        override fun openCitySelection() = openSettings()
    }
}
