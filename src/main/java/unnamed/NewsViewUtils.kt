/*
 * Collects view helpers for the news screens. They include a text-selection menu that reports the
 * chosen fragment together with its surrounding text, and the rules for showing the comment count,
 * comment icon and share view. There are also low-profile system UI toggles, Glide image loading,
 * capture of a view to a JPEG in the cache directory, a fresh-install check and a logo chosen from
 * remote config. The functions keep no shared state. Comment visibility reads appModule from the
 * application context, which must be a CoreApp.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.news.R

/**
 * Replaces the TextView's selection action-mode callback. Only the errorInText item is handled,
 * and the text is split into the selected part, the part before it and the part after it.
 */
fun attachErrorSelectionMenu(textView: TextView, listener: GalleryListener) {
    textView.customSelectionActionModeCallback = object : ActionMode.Callback {
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            if (item.itemId == R.id.errorInText) {
                // The selection start can lie after its end when the user selects backwards, so
                // min and max order them. For example, start 12 and end 5 give a selection of
                // [5,12), a prefix of [0,5) and a suffix of [12,length).
                val min = minOf(textView.selectionStart, textView.selectionEnd)
                val max = maxOf(textView.selectionStart, textView.selectionEnd)
                val text = textView.text.toString()
                listener.onOpenLink(
                    text.substring(min, max),
                    text.substring(0, min),
                    text.substring(max, text.length)
                )
                return true
            }
            // False tells the action mode that this callback did not handle the item.
            return false
        }

        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            val inflater = mode.menuInflater
            inflater.inflate(R.menu.selection_menu, menu)
            return true
        }

        override fun onDestroyActionMode(mode: ActionMode) {
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }
    }
}

/**
 * Screen width minus three standard margins; for example, a 1080 px screen with a 16 px margin
 * gives 1032.
 */
fun getContentWidth(context: Context): Int {
    return ImageUrlDateUtils.getScreenWidth(context) - context.resources
        .getDimensionPixelSize(R.dimen.standard_margin) * 3
}

fun updateCommentsVisibility(
    commentsCountTextView: TextView,
    commentsIcon: View,
    commentsCount: Long,
    context: Context,
    shareImagesView: TextView? = null,
    showInNewsDetails: Boolean = true,
    doInvisible: Boolean = false
) {
    // Comments count as enabled only when the count is positive and the app module allows them.
    // Otherwise the hiding branches below are taken.
    val commentsEnabled =
        commentsCount > 0 && (context.applicationContext as CoreApp).appModule.areCommentsEnabled()
    val appId = (context.applicationContext as CoreApp).appModule.appId
    // App id 478 follows its own rules. When showInNewsDetails is true, both the count and the
    // icon become gone whatever the count is.
    if (appId == "478") {
        if (showInNewsDetails) {
            ViewUtils.setGone(commentsCountTextView)
            ViewUtils.setGone(commentsIcon)
        } else if (commentsEnabled) {
            commentsCountTextView.showCountText(commentsCount)
            ViewUtils.setVisible(commentsIcon)
        } else {
            commentsCountTextView.hideCountShowIcon(commentsIcon)
        }
        // This block runs after the one above and decides the icon's final state. The icon ends up
        // visible only when doInvisible is set and the count is 0, and invisible in every other
        // case.
        if (doInvisible && commentsCount == 0L) {
            if (shareImagesView != null) {
                ViewUtils.setVisible(shareImagesView)
            }
            ViewUtils.setVisible(commentsIcon)
        } else {
            if (shareImagesView != null) {
                ViewUtils.setInvisible(shareImagesView)
            }
            ViewUtils.setInvisible(commentsIcon)
        }
    } else {
        // Without a share view, the count shows only when comments are enabled and doInvisible is
        // true. Otherwise the count becomes invisible and the icon gone.
        if (shareImagesView == null) {
            if (commentsEnabled && doInvisible) {
                commentsCountTextView.showCountText(commentsCount)
                ViewUtils.setVisible(commentsIcon)
            } else {
                commentsCountTextView.hideCountShowIcon(commentsIcon)
            }
        } else {
            // With a share view, an enabled count replaces it, so the share view becomes invisible
            // while the count and icon show.
            if (commentsEnabled && doInvisible) {
                commentsCountTextView.showCountText(commentsCount)
                ViewUtils.setInvisible(shareImagesView)
                ViewUtils.setVisible(commentsIcon)
            } else {
                // In the fallback, the count is hidden, and doInvisible switches the share view
                // between visible and invisible and the icon between visible and gone.
                ViewUtils.setInvisible(commentsCountTextView)
                shareImagesView.setTextViewVisibility(doInvisible)
                commentsIcon.setVisibleOrGone(doInvisible)
            }
        }
    }

}

private fun TextView.showCountText(commentsCount: Long) {
    this.text = commentsCount.toString()
    ViewUtils.setVisible(this)
}

private fun TextView.setTextViewVisibility(doInvisible: Boolean) {
    if (doInvisible) {
        ViewUtils.setVisible(this)
    } else {
        ViewUtils.setInvisible(this)
    }
}

/**
 * The count keeps its layout space as invisible, while the icon is removed as gone.
 */
private fun TextView.hideCountShowIcon(commentsIcon: View) {
    ViewUtils.setInvisible(this)
    ViewUtils.setGone(commentsIcon)
}

fun View.setVisibleOrGone(doInvisible: Boolean) {
    if (doInvisible) {
        ViewUtils.setVisible(this)
    } else {
        ViewUtils.setGone(this)
    }
}

fun Activity.setLowProfileMode() {
    var ui = window.decorView.systemUiVisibility

    // OR sets the low-profile bit and keeps any system UI flags already present.
    ui = ui or View.SYSTEM_UI_FLAG_LOW_PROFILE
    window.decorView.systemUiVisibility = ui
}

fun Activity.toggleLowProfileMode() {
    // XOR flips only the low-profile bit, so repeated calls switch between dimmed and normal bars.
    window.decorView.systemUiVisibility =
        window.decorView.systemUiVisibility xor View.SYSTEM_UI_FLAG_LOW_PROFILE
}


fun setStarIcon(isFavorite: Boolean, favoriteItem: MenuItem?) {
    if (isFavorite) {
        // A null menu item is skipped by the safe calls.
        favoriteItem?.setIcon(R.drawable.ic_star_white_24dp)
    } else {
        favoriteItem?.setIcon(R.drawable.ic_star_border_white_24dp)
    }
}

@Suppress("NestedBlockDepth")
fun captureViewToJpeg(view: View): File? {
    view.isDrawingCacheEnabled = true
    view.buildDrawingCache()

    // When drawingCache is null, nothing is written and the function returns null.
    val b = view.drawingCache
    var fileOutputStream: FileOutputStream? = null
    var bufferedOutputStream: BufferedOutputStream? = null

    var resultImage: File? = null
    if (b != null) {
        try {
            // The file name is fixed in the cache directory, so each capture overwrites the one
            // before.
            resultImage = File(view.context.cacheDir, "testResult.JPEG")
            fileOutputStream = FileOutputStream(resultImage)
            bufferedOutputStream = BufferedOutputStream(fileOutputStream)
            // A quality of 100 is the highest JPEG setting; flushing pushes the buffered bytes to
            // the file before the streams close.
            b.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream)
            bufferedOutputStream.flush()

        } catch (e: Exception) {
            // a failed write still returns the file reference
        } finally {
            fileOutputStream?.close()
            bufferedOutputStream?.close()
        }
    }

    // The drawing cache is switched off again whether or not a file was written.
    view.isDrawingCacheEnabled = false
    return resultImage
}

fun isFreshInstall(context: Context): Boolean {
    return try {
        context.packageManager.getPackageInfo(context.packageName, 0).run {
            // Equal install and update times mean the package has not been updated since it was
            // installed.
            firstInstallTime == lastUpdateTime
        }
    } catch (e: PackageManager.NameNotFoundException) {
        // If the app's own package cannot be found, it counts as a fresh install.
        true
    }
}

fun ImageView.loadImage(url: String) {
    with(Glide.with(this).load(url)) {
        ImageOptions().applyToTargetRequestBuilder()
        this
    }.into(this)
}

fun ImageView.loadImageWithCallback(url: String, onLoadingFinished: () -> Unit) {
    val onLoadingFinishedListener = object : RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: com.bumptech.glide.request.target.Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            onLoadingFinished()
            // onLoadingFinished runs on success and on failure alike. Returning false lets Glide
            // carry on and set the resource or the error state on the target.
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: com.bumptech.glide.request.target.Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            onLoadingFinished()
            return false
        }
    }
    with(Glide.with(this).load(url)) {
        ImageOptions().applyToTargetRequestBuilder()
        this
    }.listener(onLoadingFinishedListener).into(this)
}

fun ActionBar.setNavBarLogo() {
    val remoteConfig = FirebaseRemoteConfig.getInstance()
    // Any value other than NavBarVaccine yields the light logo.
    val logo = when (remoteConfig.getString("navbar_logo")) {
        "NavBarLogo" -> R.drawable.app_small_logo_light
        "NavBarCOVID" -> R.drawable.app_small_logo_light
        "NavBarVaccine" -> R.drawable.app_small_logo_vaccine
        else -> R.drawable.app_small_logo_light
    }
    this.setLogo(logo)
}

fun setTextColorByValue(
    textView: TextView,
    newsDetails: NewsDetails,
    coloredDefaultValue: Int,
    coloredVisitedValue: Int
) {
    // Any positive last-visited timestamp marks the item as visited; zero or a negative value uses
    // the default color.
    if (newsDetails.lastVisitedTimeStamp > 0) {
        textView.setTextColor(coloredVisitedValue)
    } else {
        textView.setTextColor(coloredDefaultValue)
    }
}
