package unnamed

import androidx.appcompat.content.res.AppCompatResources as ContextDrawables
import androidx.core.content.res.ResourcesCompat as ThemedDrawables
import androidx.core.content.ContextCompat as PermissionChecks

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.lifecycle.Lifecycle
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

/**
 * Returns the [Drawable] for [resId].
 *
 * @throws IllegalStateException if [resId] does not resolve to a drawable.
 */
fun Context.requireDrawable(@DrawableRes resId: Int): Drawable {
    return ContextDrawables.getDrawable(this, resId) ?: error("Invalid resource ID: $resId")
}

/**
 * Returns the [Drawable] for [resId] styled with [theme].
 *
 * @throws IllegalStateException if [resId] does not resolve to a drawable.
 */
fun Resources.requireDrawable(@DrawableRes resId: Int,
                              theme: Resources.Theme?): Drawable {
    return ThemedDrawables.getDrawable(this, resId, theme) ?: error("Invalid resource ID: $resId")
}

/**
 * Returns the [Lifecycle] of the first [HasLifecycle] found in this [Context] or in the base
 * contexts of its [ContextWrapper]s.
 *
 * @return The [Lifecycle] found or `null` if there is none.
 */
fun Context.findLifecycle(): Lifecycle? = when (this) {
    is HasLifecycle -> this.lifecycle
    is ContextWrapper -> this.baseContext?.findLifecycle()
    else -> null
}

/**
 * Checks that the XML resource [resId] in [resources] has a start tag and returns it as a
 * [Drawable] styled with this context's theme.
 *
 * @throws XmlPullParserException if the resource has no start tag.
 */
@Throws(IOException::class, XmlPullParserException::class)
fun Context.loadXmlDrawable(resources: Resources, @DrawableRes resId: Int): Drawable {
    val parser = resources.getXml(resId)

    // The first next() moves past START_DOCUMENT; whitespace, comments and other tokens before the
    // root element are skipped until a start tag or the end of the document.
    var type = parser.next()

    while (type != XmlPullParser.START_TAG &&
            type != XmlPullParser.END_DOCUMENT) {
        type = parser.next()
    }

    // Reaching END_DOCUMENT with no start tag means the resource has no root element, so the
    // drawable is never requested.
    if (type != XmlPullParser.START_TAG) {
        throw XmlPullParserException("No start tag found.")
    }
    // The drawable is loaded again by resId rather than from this parser, so a missing drawable
    // still throws IllegalStateException.
    return resources.requireDrawable(resId, theme)
}

/**
 * This returns true if the specified [permission] is in the
 * [PackageManager.PERMISSION_GRANTED] state for this [Context].
 */
fun Context.hasPermission(permission: String): Boolean {
    return PermissionChecks.checkSelfPermission(
        this, permission) == PackageManager.PERMISSION_GRANTED
}
