package unnamed

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** The app's font resources; a font that cannot load gives null (the view keeps its default). */
object FontUtils {
    fun getFont(context: Context, fontRes: Int): Typeface? =
        try { ResourcesCompat.getFont(context, fontRes) } catch (e: Exception) { null }
}
