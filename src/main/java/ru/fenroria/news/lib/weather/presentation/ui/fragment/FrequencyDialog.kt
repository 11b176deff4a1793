/*
 * Shows a titled list dialog of refresh-frequency labels and reports the numeric value of the
 * tapped label to the parent fragment. When the dialog attaches, it casts the parent fragment to
 * the listener interface and loads the integer values. When an item is tapped, its index selects
 * the matching entry, so the label array and the value array are paired by position.
 */
package ru.fenroria.news.lib.weather.presentation.ui.fragment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import ru.fenroria.news.lib.weather.R

class FrequencyDialog : DialogFragment() {

  private var listener: FrequencyDialogListener? = null

  lateinit private var values: IntArray

  companion object Factory

  interface FrequencyDialogListener {
    fun onFrequencyClicked(value: Int)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    try {
      listener = parentFragment as FrequencyDialogListener
    } catch (e: ClassCastException) {
      throw ClassCastException("$context must implement NoticeDialogListener")
    }
    values = context.resources.getIntArray(R.array.refresh_value)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return activity?.let {
      val builder = AlertDialog.Builder(it)
      builder.setTitle(R.string.update)
          .setItems(R.array.refresh_frequency)
          { dialog, which ->
            notifyFrequencySelected(dialog, which)
          }
      builder.create()
    } ?: throw IllegalStateException("Activity cannot be null")
  }

  private fun notifyFrequencySelected(dialog: DialogInterface?, which: Int) {
    // If item 2 is tapped, the listener receives values[2]. A null listener is skipped by the safe
    // call.
    listener?.onFrequencyClicked(values.get(which))
  }
}
