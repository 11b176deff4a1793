/*
 * Draws a yes/no test by rebuilding all its question rows on every bind, from the test and the
 * answers the controller holds for the test's id. A tap saves an answer and then rebinds the same
 * holder, so the controller is the only state and the row redraws from it. The test-result place
 * is a NoRowDelegate.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import ru.fenroria.news.lib.news.R

/*
 * The test rows of FeedAdapter2 beside the question test (TestItemAdapter): a yes/no test, and the
 * summary of an article's tests, which the list is never given (a NoRowDelegate).
 */

/**
 * A yes/no test ([YesNoTestItem]): its description and photo, then each question with the test's
 * options. A tapped option is the question's answer (kept by the [controller] under the test's id):
 * the question says whether it is right and takes no more taps; once every question is answered,
 * the result for the number of right answers shows.
 */
class YesNoTestAdapter(
    private val listener: GalleryListener,
    private val controller: YesNoTestController,
    private val glide: RequestManager
) : AdapterDelegate<List<Any>>() {

    /**
     * This claims only YesNoTestItem.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is YesNoTestItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = TestHolder(parent.inflate(R.layout.details_item_yes_no_test))

    /**
     * The casts hold because this delegate created the holder and claimed only YesNoTestItem.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) =
        (holder as TestHolder).bind(items[position] as YesNoTestItem)

    /**
     * The class is inner so it can reach listener, controller, glide and showPhoto.
     */
    private inner class TestHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val description = view.findViewById<TextView>(R.id.yesNoDescription)!!
        private val photo = view.findViewById<ImageView>(R.id.yesNoPhoto)!!
        private val questions = view.findViewById<LinearLayout>(R.id.yesNoQuestions)!!
        private val result = view.findViewById<TextView>(R.id.yesNoResult)!!

        fun bind(test: YesNoTestItem) {
            // Links in the description open through listener.onOpenTag.
            ru.fenroria.news.lib.core.utils.HtmlUtils.setHtmlText(description, test.description, listener::onOpenTag)
            showPhoto(photo, test.photo)
            // The old question rows are removed first. Otherwise every bind, including the rebind
            // after a tap, would append another full set.
            questions.removeAllViews()
            // The answers map a question id to the chosen option id, and they are read once for
            // the whole bind.
            val answers = controller.getAnswers(test.id)
            for (question in test.questions) {
                val row = questions.inflate(R.layout.details_yes_no_question)
                row.findViewById<TextView>(R.id.yesNoQuestion)!!.text = question.text
                val options = row.findViewById<LinearLayout>(R.id.yesNoOptions)!!
                // A null answer means the question has not been answered.
                val answer = answers[question.id]
                // Every question shows the same test-wide options, each one a pair of id and text.
                for ((optionId, text) in test.options) {
                    options.addView(Button(itemView.context).apply {
                        this.text = text
                        // Once a question has an answer, all its option buttons are disabled.
                        isEnabled = answer == null
                        setOnClickListener {
                            controller.saveAnswer(test.id, question.id, optionId)
                            // The whole test is rebound, so the mark, the disabled buttons and the
                            // result all update together.
                            bind(test)
                        }
                    })
                }
                // The mark shows only for an answered question. It says right when the saved
                // option equals the question's correct answer id.
                row.findViewById<TextView>(R.id.yesNoMark)!!.apply {
                    ViewUtils.setVisible(this, answer != null)
                    setText(if (answer == question.correctAnswerId) R.string.test_answer_right else R.string.test_answer_wrong)
                }
                questions.addView(row)
            }
            // For example, with 3 questions answered with 2 correct options, right is 2.
            val right = test.questions.count { answers[it.id] == it.correctAnswerId }
            // A test with no questions is never done, so its result stays hidden.
            val done = test.questions.isNotEmpty() && test.questions.all { answers.containsKey(it.id) }
            // The text comes from the first result whose correct-answer count equals right. If
            // none matches, the result shows only the count line.
            val text = if (done) test.results.firstOrNull { it.correctAnswersCount == right }?.text else null
            // The yes_no_result string is formatted with right and the total (2 and 3 in the
            // example above), and any matched text is appended on a new line.
            result.text = itemView.context.getString(R.string.yes_no_result, right, test.questions.size) + (text?.let { "\n$it" } ?: "")
            // The result view is filled on every bind but shown only when the test is done.
            ViewUtils.setVisible(result, done)
        }
    }

    private fun showPhoto(view: ImageView, photo: GalleryPhoto?) {
        // The view is hidden when the photo is null or its path is empty, and no load starts.
        ViewUtils.setVisible(view, photo != null && photo.path.isNotEmpty())
        photo?.takeIf { it.path.isNotEmpty() }?.let { glide.load(it.path).into(view) }
    }
}

/**
 * The arguments are dropped, and the list never holds a row for this place.
 */
class TestResultAdapter(listener: GalleryListener, testController: TestController, glide: RequestManager) : NoRowDelegate()
