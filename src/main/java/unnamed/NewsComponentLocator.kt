package unnamed

import android.app.Activity

/** The news component of this activity's application (see [InjectorLocator]). */
fun Activity.getNewsComponent(): NewsComponent? = InjectorLocator.find(this)
