package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import ru.fenroria.news.lib.news.R

/** Tells the reader that the favourites of the earlier app were moved over (how many). */
class MigrationDialog : DialogFragment() {

    companion object {
        private const val KEY_COUNT = "migrated count"

        fun create(count: Int): MigrationDialog = MigrationDialog().apply {
            arguments = Bundle().apply { putInt(KEY_COUNT, count) }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val count = arguments?.getInt(KEY_COUNT, 0) ?: 0
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.migration_title)
            .setMessage(getString(R.string.migration_message, count))
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
