/*
 * Shows a one-button alert whose message string resource comes from the fragment arguments, so the
 * message survives the fragment being recreated.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import ru.fenroria.news.lib.news.R

/** Tells the reader how the favourites of the earlier app were moved over (the message's string id). */
class MigrationDialog : DialogFragment() {

    companion object {
        private const val KEY_MESSAGE = "message"

        /**
         * Build the dialog through create: the id goes into the arguments, which the system
         * restores on recreation.
         */
        fun create(stringId: Int): MigrationDialog = MigrationDialog().apply {
            arguments = Bundle().apply { putInt(KEY_MESSAGE, stringId) }
        }
    }

    /**
     * requireArguments throws if the dialog was built without create; the OK button has no
     * listener and only closes the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.migration_title)
            .setMessage(requireArguments().getInt(KEY_MESSAGE))
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
