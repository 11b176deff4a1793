/*
 * Turns a tapped OneSignal push into a MainActivity launch. notificationOpened reads the push's
 * extra data, intentFor builds the intent or gives null, and only a non-null intent is started.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal
import org.json.JSONObject
import ru.fenroria.news.MainActivity

/**
 * Opens the app on a tapped push about an answer to the user's comment: the push's data
 * ({"answerId": ..., "recordId": ...}) goes to the main activity as its push extras, and the main
 * activity shows the answer among the record's comments. Pushes without an answer id open the app
 * as it is.
 */
class AnswerPushOpenedHandler(private val context: Context) : OneSignal.OSNotificationOpenedHandler {

    override fun notificationOpened(result: OSNotificationOpenedResult) {
        val intent = intentFor(context, result.notification?.additionalData) ?: return
        // The FLAG_ACTIVITY_NEW_TASK set in intentFor is what lets a context that is not an
        // activity start the activity.
        context.startActivity(intent)
    }

    companion object {
        const val EXTRA_RECORD_ID = "record_id"

        /** The main activity's intent for a push's data, or null when it names no answer. */
        fun intentFor(context: Context, data: JSONObject?): Intent? {
            // A null payload and a missing answerId both read as 0, and both give no intent.
            val answerId = data?.optInt("answerId", 0) ?: 0
            if (answerId == 0) return null
            return Intent(context, MainActivity::class.java)
                .putExtra(MainActivity.EXTRA_PUSH_ID, answerId)
                .putExtra(EXTRA_RECORD_ID, data?.optLong("recordId", 0L) ?: 0L)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
    }
}
