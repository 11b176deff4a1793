package unnamed

import android.app.Activity

/** The app's profile component, for the profile screens' injection. */
fun getProfileComponent(activity: Activity): ProfileComponent? = ProfileComponentHolder.getComponent(activity)


/** The profile component as the profile screens look it up through the component locator. */
fun ComponentLocator.getProfileComponent(activity: Activity): ProfileComponent? = ProfileComponentHolder.getComponent(activity)
