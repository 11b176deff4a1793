package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The loading row at the end of a comment list (shown while the next page loads). */
class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
