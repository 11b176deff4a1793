/*
 * Static helpers the profile views call with a target view: a typeface for each name style, an
 * alpha for the online state, and an avatar loaded by Glide and cropped to a circle.
 */
package unnamed

import android.graphics.Typeface
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ru.fenroria.news.lib.profile.R

/** Avatars and name styles of the profile screens. */
object ResourceUtils {

    /** The placeholder avatar of a user without a photo (one for every kind). */
    @JvmStatic
    fun avatarResource(avatarType: Int): Int = R.drawable.avatar_unknown

    /**
     * The gender is not read; every value gets the same drawable.
     */
    @JvmStatic
    fun getDefaultAvatar(gender: String): Int = R.drawable.avatar_unknown

    /** A trusted user's name (style 1) is bold. */
    @JvmStatic
    fun applyStyle(nameStyle: Int, view: TextView) {
        // Any style other than 1, including 0 or a negative value, resets the view to normal, so a
        // recycled view loses an earlier bold.
        view.setTypeface(null, if (nameStyle == 1) Typeface.BOLD else Typeface.NORMAL)
    }

    /** An online user's name is shown in the accent colour. */
    @JvmStatic
    fun setNameStyle(isOnline: Boolean, view: TextView) {
        view.alpha = if (isOnline) 1f else 0.87f
    }

    /** The user's photo, or the placeholder, cropped to a circle. */
    @JvmStatic
    fun loadAvatar(url: String?, gender: String, view: ImageView) {
        val request = Glide.with(view)
        val options = RequestOptions().circleCrop()
        // A null or empty url loads the placeholder resource with the same circle crop.
        if (url.isNullOrEmpty()) {
            request.load(getDefaultAvatar(gender)).apply(options).into(view)
        } else {
            request.load(Uri.parse(url)).apply(options).into(view)
        }
    }
}
