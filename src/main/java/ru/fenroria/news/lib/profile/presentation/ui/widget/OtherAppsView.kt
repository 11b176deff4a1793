/*
 * A preference row that lists the other apps from otherApps(). On its first bind it inflates one
 * link row per entry into its own item view. Each row shows the entry's icon and title. A click
 * opens the entry's link and then posts an AppClickEvent.
 */
package ru.fenroria.news.lib.profile.presentation.ui.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import ru.fenroria.news.lib.profile.R
import unnamed.AppClickEvent
import unnamed.EventBus
import unnamed.ExternalLinks
import unnamed.OtherApp
import unnamed.otherApps
import androidx.core.content.ContextCompat

class OtherAppsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Preference(context, attrs, defStyleAttr) {

    init {
        // The root of this layout must be a ViewGroup, because onBindViewHolder casts itemView to
        // one and adds the link rows to it.
        layoutResource = R.layout.view_other_app
    }

    private fun postEvent(title: String) {
        EventBus.post(AppClickEvent(title))
    }

    private fun openAppLink(item: OtherApp) {
        // The link is parsed as given. If no installed activity handles ACTION_VIEW for it,
        // startActivity throws ActivityNotFoundException.
        val announceIntent = Intent(Intent.ACTION_VIEW, Uri.parse(item.link))
        context.startActivity(announceIntent)
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        val container: ViewGroup = holder.itemView as ViewGroup
        // The links are added only once
        if (container.childCount > 0) {
            // The preference can be bound again to the same holder. Without this early return,
            // every rebind would append another full set of rows.
            return
        }

        val data = otherApps()
        val inflater = LayoutInflater.from(context)
        data.forEach { item ->
            val linkView = inflater.inflate(R.layout.view_app_link, null, false)

            with(linkView) {
                // The !! makes a view_app_link layout without linkIcon or linkTitle fail here with
                // a NullPointerException.
                findViewById<ImageView>(R.id.linkIcon)!!.setImageDrawable(ContextCompat.getDrawable(this@OtherAppsView.context, item.iconRes))
                findViewById<TextView>(R.id.linkTitle)!!.setText(item.titleRes)

                setOnClickListener {
                    // Internal entries go through a plain ACTION_VIEW intent. All other entries
                    // are handed to ExternalLinks.open.
                    if (item.isInternal) {
                        openAppLink(item)
                    } else {
                        ExternalLinks.open(this@OtherAppsView.context, item.link)
                    }
                    // The event carries the resolved title string, not the resource id. It is
                    // posted after either branch has run.
                    val title: String = this@OtherAppsView.context.resources.getString(item.titleRes)
                    postEvent(title)
                }
            }
            container.addView(linkView)
        }
    }
}
