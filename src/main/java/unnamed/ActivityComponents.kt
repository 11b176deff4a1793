/*
 * Gets an Activity's MainComponent by casting its application and that app's component.
 */
package unnamed

import android.app.Activity
import ru.fenroria.news.NuevoApp

val Activity.mainComponent: MainComponent
    get() = (application as NuevoApp).appComponent() as MainComponent
