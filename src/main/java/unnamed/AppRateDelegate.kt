/*
 * Shows an app-rating prompt as a list row. Rows whose item is an AppRateItem get a holder
 * inflated from view_app_rate. Each bind registers that holder as the shared AppRateController's
 * view and routes both button clicks to the controller. The controller then drives the row by
 * calling one of three text states or toggling visibility, and it is told when the row is
 * recycled.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.core.R

class AppRateDelegate(
    private val appRateController: AppRateController
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is AppRateItem
    }

    public override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The holder gets the delegate's own controller, so every rating row created here reports
        // to the same AppRateController instance.
        return AppRateViewHolder(parent.inflate(R.layout.view_app_rate), appRateController)
    }

    /**
     * Items, position and payloads are ignored. The cast holds because onCreateViewHolder here
     * only builds AppRateViewHolder instances.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as AppRateViewHolder).bindButtons()
    }

    private inner class AppRateViewHolder(
        itemView: View,
        private val appRateController: AppRateController
    ) : RecyclerView.ViewHolder(itemView),
        Recyclable,
        AppRateController.AppRateView {

        /**
         * Each lookup uses !!, so a layout missing any of these ids throws when the holder is
         * constructed, not later at bind time.
         */
        private val negativeButton: MaterialButton = itemView.findViewById(R.id.negativeButton)!!
        private val positiveButton: Button = itemView.findViewById(R.id.positiveButton)!!
        private val questionView: TextView = itemView.findViewById(R.id.question)!!
        private val context: Context = itemView.context
        private val bottomDivider: View = itemView.findViewById(R.id.bottomDivider)!!

        /**
         * Runs on every bind, so a reused holder is attached to the controller again and its click
         * listeners are replaced rather than stacked.
         */
        fun bindButtons() {
            appRateController.attachView(this)
            positiveButton.setOnClickListener {
                appRateController.onPositiveClick()
            }
            negativeButton.setOnClickListener {
                appRateController.onNegativeClick()
            }
        }

        override fun onRecycled() {
            appRateController.onRecycled()
        }

        override fun showDoYouLikeTheApp() {
            // Requires the application object to be a CoreApp, or this cast throws. Its appName
            // fills the placeholder in the question string.
            val application = (context.applicationContext as CoreApp)
            questionView.text = context.getString(R.string.do_you_like_the_app, application.appName)
            positiveButton.text = context.getString(R.string.yes)
            negativeButton.text = context.getString(R.string.no)
        }

        override fun showRateTheApp() {
            questionView.text = context.getString(R.string.rate_the_app)
            positiveButton.text = context.getString(R.string.agree)
            negativeButton.text = context.getString(R.string.dont_want)
        }

        override fun showWhatsWrong() {
            questionView.text = context.getString(R.string.whats_wrong)
            positiveButton.text = context.getString(R.string.ill_report)
            negativeButton.text = context.getString(R.string.wont_say)
        }

        /**
         * The question and both buttons are shown or hidden together, while the bottom divider is
         * left as it is.
         */
        override fun setButtonsVisible(boolean: Boolean) {
            negativeButton.setVisible(boolean)
            positiveButton.setVisible(boolean)
            questionView.setVisible(boolean)
        }
    }
}
