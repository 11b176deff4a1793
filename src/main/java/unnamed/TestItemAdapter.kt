/*
 * Renders each TestItem of a mixed RecyclerView list as a quiz card made of HTML question text, an
 * optional photo sized against the parent width, and a nested list of answers. Each holder keeps
 * answer statuses in step with TestController: on bind it reads the saved choice, answer taps save
 * new choices, and the holder stays registered as a listener until recycle. Every nested answer
 * list shares one view pool owned by the adapter.
 */
package unnamed

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.fenroria.news.lib.core.ui.widget.LinkTextView
import ru.fenroria.news.lib.core.utils.HtmlUtils
import ru.fenroria.news.lib.news.R

class TestItemAdapter(
    private val listener: GalleryListener,
    private val testController: TestController,
    private val glide: RequestManager,
) : AdapterDelegate<List<Any>>() {
    /**
     * Claims a position only when it holds a TestItem, which is what makes the casts in
     * onBindViewHolder hold.
     */
    override fun isForViewType(items: List<Any>, position: Int) = items[position] is TestItem

    /**
     * The parent's width is captured once, at creation, and later bounds photo sizing in bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = TestItemHolder(
        ViewUtils.inflate(parent, R.layout.details_item_test),
        parent.width,
        viewPool,
    )

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        val testViewHolder = holder as TestItemHolder
        val item = items[position] as TestItem
        testViewHolder.bind(item)
    }

    /**
     * Shared by every holder's answer list so answer rows can be reused across cards; it is
     * initialised with the adapter, before any holder is created.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    inner class TestItemHolder(itemView: View, private val width: Int, viewPool: RecyclerView.RecycledViewPool) :
        RecyclerView.ViewHolder(itemView), TestController.Listener, Recyclable {

        // Kept so reset can re-mark the answers of the item currently shown.
        private var testItem: TestItem? = null

        private val questionView: LinkTextView = itemView.findViewById(R.id.testQuestion)!!
        private val photoView: ImageView = itemView.findViewById(R.id.photo)!!
        private val answerList: RecyclerView = itemView.findViewById(R.id.answerList)!!
        // Replaced on every bind by a new adapter wired to that bind's test item.
        private var adapter: AnswerAdapter? = null

        init {
            answerList.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
            answerList.setRecycledViewPool(viewPool)
        }

        private fun loadPhoto(url: String) {
            // dontTransform leaves the image as loaded, within the width and height set in bind.
            val imageOptions = ImageOptions().defaults().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).dontTransform()

            glide.load(Uri.parse(url)).apply(imageOptions).into(photoView)
        }

        // Sets each answer's status in place and returns them in a new list in the same order: uid
        // -1 marks all SHOWED, otherwise the answer whose id equals uid is ANSWERED and the rest
        // UNANSWERED. For example, uid 3 over ids 1, 3, 5 gives UNANSWERED, ANSWERED, UNANSWERED.
        // The objects in testItem.answers are changed too.
        private fun markAnswers(uid: Int, answers: List<TestAnswer>): List<TestAnswer> {
            val answerList = answers.fold(ArrayList<TestAnswer>(), { src, answer ->
                if (uid == -1) {
                    answer.status = ReplyStatus.SHOWED
                } else {
                    if (uid == answer.id) {
                        answer.status = ReplyStatus.ANSWERED
                    } else {
                        answer.status = ReplyStatus.UNANSWERED
                    }
                }
                src.add(answer)
                src
            })
            return answerList
        }

        private fun refreshAnswers(uid: Int, answers: List<TestAnswer>) {
            val answerList = markAnswers(uid, answers)
            adapter?.setItems(answerList)
            // A full refresh is used because any answer's status may have changed.
            adapter?.notifyDataSetChanged()
        }

        override fun reset() {
            // With no item bound, an empty list is marked.
            refreshAnswers(-1, testItem?.answers ?: emptyList())
        }

        fun bind(testItem: TestItem) {
            this.testItem = testItem
            HtmlUtils.setHtmlText(
                questionView,
                HtmlUtils.toPrettyHtml(testItem.question),
                object : LinkClickListener {
                    override fun onLinkClick(path: String) = listener.onOpenTag(path)
                },
            )

            // The layout size and the url's size token both come from ImageUrlDateUtils, given the
            // photo's own dimensions and the width captured at creation.
            val attPh = testItem.photo

            if (attPh != null) {
                photoView.visibility = View.VISIBLE

                val p = ImageUrlParams(attPh.imageUrl, attPh.width, attPh.height, width)
                val size = ImageUrlDateUtils.calculateImageDimensions(p)
                val w = size.first
                val h = size.second

                photoView.layoutParams.width = w
                photoView.layoutParams.height = h

                val url = ImageUrlDateUtils.replaceSizeToken(p)
                loadPhoto(url)
            } else {
                // GONE rather than INVISIBLE so no space is kept for a missing photo.
                photoView.visibility = View.GONE
            }

            // A tap first re-marks the list locally, then saves the choice under this holder's
            // current adapter position.
            adapter = AnswerAdapter { itemId, answers, isWithoutAnswer ->
                refreshAnswers(itemId, answers)
                testController.saveAnswers(testItem.id, itemId, this@TestItemHolder.adapterPosition, isWithoutAnswer)
            }

            answerList.adapter = adapter

            // Restores the choice saved in the controller, so a rebound card shows its earlier
            // state.
            refreshAnswers(testController.getStatus(testItem.id), testItem.answers)

            // Removed again in recycle.
            testController.addListener(this)
        }

        override fun recycle() {
            testController.removeListener(this)
            DeviceUtils.clearImages(photoView)
        }
    }
}
