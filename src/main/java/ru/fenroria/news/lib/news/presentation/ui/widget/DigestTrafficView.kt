/*
 * Shows a traffic icon and a comment line inside a layout whose child views are found once in
 * init; bind fills them from a ColorScheme and sets the container's click listener.
 */
package ru.fenroria.news.lib.news.presentation.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.fenroria.news.lib.news.R
import unnamed.ColorScheme

class DigestTrafficView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var trafficImage: ImageView? = null
    var trafficText: TextView? = null

    var container: ConstraintLayout? = null

    init {
        val layout = LayoutInflater.from(context).inflate(R.layout.view_traffic, this, true)
        trafficImage = layout.findViewById(R.id.trafficImage)
        trafficText = layout.findViewById(R.id.trafficText)
        container = layout.findViewById(R.id.container)

    }

    // Matching is exact and case-sensitive, so "Green" or an empty string falls back to the gray
    // icon.
    private fun getTrafficIcon(trafficColor: String) =
        when (trafficColor) {
            "green" -> R.drawable.ic_traffic_green
            "yellow" -> R.drawable.ic_traffic_yellow
            "red" -> R.drawable.ic_traffic_red
            else -> R.drawable.ic_traffic_gray
        }

    fun bind(
        trafficData: ColorScheme, clickListener: OnClickListener
    ) {
        trafficImage?.setImageResource(getTrafficIcon(trafficData.color))
        // The comment is passed as a format argument into the traffic string resource rather than
        // shown as is.
        trafficText?.text = context.getString(R.string.traffic, trafficData.comment)
        container?.setOnClickListener(clickListener)
    }
}
