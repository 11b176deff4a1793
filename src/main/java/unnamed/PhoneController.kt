/*
 * Turns a list of phone strings into a dial action: an empty list does nothing, one number dials
 * at once, and more build a picker whose chosen index dials that entry.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog

/**
 * Calls a bank: with one phone the dialer opens on it, with several the user picks one first.
 */
class PhoneController(private val context: Context) {

    fun show(phones: List<String>) {
        when {
            phones.isEmpty() -> return
            phones.size == 1 -> dial(phones[0])
            else -> AlertDialog.Builder(context)
                .setItems(phones.toTypedArray()) { _, which -> dial(phones[which]) }
                .show()
        }
    }

    private fun dial(phone: String) {
        // Only digits and '+' are kept, so "+7 (495) 123-45-67" becomes tel:+74951234567; NEW_TASK
        // lets a non-activity context start the dialer.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.filter { it.isDigit() || it == '+' }))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }
}
