/*
 * Gets the auth component by casting the activity's application to CoreApp and its bannerConfig to
 * AuthComponent.
 */
package unnamed

import android.app.Activity

import ru.fenroria.news.lib.core.CoreApp
import unnamed.ComponentInterface as AuthComponent

/**
 * Either cast throws ClassCastException if the object is not of that type.
 */
fun Activity.getAuthComponent(): AuthComponent {
    return ((application) as CoreApp).bannerConfig as AuthComponent
}
