package unnamed

import android.app.Activity

/** The app's profile component, for the profile screens' injection. */
fun getProfileComponent(activity: Activity): ProfileComponent? = ProfileComponentHolder.getComponent(activity)
