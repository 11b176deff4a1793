/*
 * Binds one poll answer row to an AnswerItem. Before voting, the row shows a checkbox or radio
 * button and reports clicks through the callback. After voting, it shows the vote count and a
 * progress bar, and the chosen answer gets a colored mark. Each bind call resets visibility and
 * the click listener.
 */
package unnamed

import android.text.Spanned
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.core.utils.HtmlUtils
import ru.fenroria.news.lib.news.R

class PollAnswerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The !! makes construction fail if the layout lacks any of these ids.
     */
    private val answerLayout: View = itemView.findViewById<View>(R.id.answerLayout)!!
    private val checkBox: CheckBox = itemView.findViewById<CheckBox>(R.id.checkBox)!!
    private val radioButton: RadioButton = itemView.findViewById<RadioButton>(R.id.radioButton)!!
    private val content: TextView = itemView.findViewById<TextView>(R.id.content)!!
    private val result: TextView = itemView.findViewById<TextView>(R.id.result)!!
    private val progressBar: ProgressBar = itemView.findViewById<ProgressBar>(R.id.progressBarResult)!!
    private val positiveColor = ContextCompat.getColor(itemView.context, R.color.positive_color)

    /**
     * The colored span covers only the appended your_response string; for example, a 3-character
     * answer plus a 5-character suffix is colored from 3 to 8.
     */
    private fun showYourResponseMark(yourResponseText: String) {
        val yourResponse = itemView.context?.getString(R.string.your_response)
        val fullText = yourResponseText + yourResponse

        val spannableString = SpannableString(fullText)
        spannableString.setSpan(
            ForegroundColorSpan(positiveColor),
            fullText.length - itemView.context.getString(R.string.your_response).length,
            fullText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        content.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    fun bind(item: AnswerItem, onAnswerClicked: (String) -> Unit) {

        // Both <br /> forms and newlines are removed before the text is rendered as HTML.
        val text = item.text
            .replace("<br />", "")
            .replace("\n", "")
            .replace("<br/>", "")

        HtmlUtils.setHtmlText(content, text, null)

        ViewUtils.setVisible(checkBox, item.type == PollItem.Type.CHECKBOX)
        ViewUtils.setVisible(radioButton, item.type == PollItem.Type.RADIOBUTTON)


        if (!item.isVoted) {
            ViewUtils.setVisible(result, false)
            checkBox.isChecked = item.isSelected
            radioButton.isChecked = item.isSelected

            answerLayout.setOnClickListener {
                onAnswerClicked(item.id)

                // Both buttons are toggled even though only one is visible; this listener does not
                // modify the item itself.
                checkBox.isChecked = !checkBox.isChecked
                radioButton.isChecked = !radioButton.isChecked
            }
            ViewUtils.hide(progressBar)
        } else {
            ViewUtils.setVisible(result, true)
            ViewUtils.show(progressBar)

            val value = item.votes.toString()
            val resultText = if (!item.isPercent) "$value%" else value
            result.text = resultText

            if (item.isSelected) {
                // Uses the rendered plain text, so any HTML styling of the answer is lost when the
                // mark is added.
                showYourResponseMark(content.text.toString())
            }

            // отключаем клики
            answerLayout.setOnClickListener {}

            // Values pass through their string form, so one whose text is not an integer, such as
            // 2.5, throws NumberFormatException.
            progressBar.max = item.maxValue.toString().toInt()
            progressBar.progress = item.progressValue.toString().toInt()
        }
    }

}
