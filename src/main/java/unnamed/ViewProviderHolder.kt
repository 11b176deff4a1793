/*
 * Holds a view together with a replaceable Navigator provider. Because the field is volatile, a
 * provider set through updateProvider becomes visible to other threads.
 */
package unnamed

import com.github.terrakok.cicerone.Navigator
import javax.inject.Provider

import android.view.View

class ViewProviderHolder(
    private val view: View,
    @Volatile private var provider: Provider<out Navigator>
) : ViewProvider {

    fun updateProvider(provider: Provider<out Navigator>) {
        this.provider = provider
    }
}
