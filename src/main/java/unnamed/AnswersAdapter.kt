/*
 * Shows a profile's answers list in a RecyclerView built from a flat list of mixed row objects.
 * setItems replaces the rows, setLoading adds or removes one trailing loading row, and each bind
 * chooses what to draw from the row object's class. Answer rows use their own layout and pass
 * reply and vote taps to parentListener with the answer's ids, while every other row uses the
 * title layout. A tap on any bound row hands that row object to actionCallback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.comments.data.response.AnswersObject
import ru.fenroria.news.lib.comments.data.response.NotAnswersObject
import ru.fenroria.news.lib.profile.R

/**
 * The rows of the answers tab: the title ([AnswersHeader]), the answers ([AnswersObject]: who
 * answered, the answer, the comment answered and the votes, with "answer", plus and minus buttons
 * that go to [parentListener]) or, when there are none, [NotAnswersObject]; a loading row at the
 * end while answers load. [actionCallback] gets the row tapped.
 */
class AnswersAdapter(
    private val actionCallback: (Any) -> Unit,
    private val parentListener: ParentListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The rows in display order; the loading row is not stored here but is counted on top of them.
     */
    val items: MutableList<Any> = ArrayList()
    private var loading = false

    /**
     * Nulls are dropped, so positions count only the non-null rows; the whole list is then
     * redrawn.
     */
    fun setItems(list: List<Any?>) {
        items.clear()
        items.addAll(list.filterNotNull())
        notifyDataSetChanged()
    }

    /**
     * The early return keeps the notifications in step with getItemCount: the loading row sits at
     * index items.size, so each real change inserts or removes it there exactly once.
     */
    fun setLoading(loading: Boolean) {
        if (this.loading == loading) return
        this.loading = loading
        if (loading) notifyItemInserted(items.size) else notifyItemRemoved(items.size)
    }

    override fun getItemCount(): Int = items.size + if (loading) 1 else 0

    /**
     * The loading row (position items.size) shares the title layout with every row that is not an
     * answer.
     */
    override fun getItemViewType(position: Int): Int =
        if (position < items.size && items[position] is AnswersObject) TYPE_ANSWER else TYPE_TITLE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layout = if (viewType == TYPE_ANSWER) R.layout.item_profile_answer else R.layout.item_profile_list_title
        // The holder keeps no view references, so binding looks the views up by id every time.
        return object : RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        // Null only for the loading row, which falls to the else branch and shows the loading
        // text; a row of any unhandled class does the same.
        val item = items.getOrNull(position)
        when (item) {
            is AnswersObject -> bindAnswer(view, item)
            is AnswersHeader -> title(view).setText(R.string.profile_answers_title)
            is NotAnswersObject -> title(view).text = item.text.ifEmpty { view.context.getString(R.string.profile_no_answers) }
            else -> title(view).setText(R.string.profile_loading)
        }
        // The listener passes the row object itself; no listener is set for the loading row.
        item?.let { row -> view.setOnClickListener { actionCallback(row) } }
    }

    private fun bindAnswer(view: View, answer: AnswersObject) {
        // A missing id or parent id reaches the buttons below as 0; both values are fixed when the
        // row is bound.
        val id = answer.id ?: 0L
        val parentId = answer.parentId ?: 0L
        val link = answer.links?.comment
        view.findViewById<TextView>(R.id.answerAuthor)!!.text = answer.user?.nick.orEmpty()
        view.findViewById<TextView>(R.id.answerText)!!.text = answer.text.orEmpty()
        view.findViewById<TextView>(R.id.answerParentText)!!.text = answer.parentAnswersObject?.text.orEmpty()
        // Null vote counts show as 0, e.g. votesPlus null and votesMinus 4 fill the string with 0
        // and 4.
        view.findViewById<TextView>(R.id.answerVotes)!!.text =
            view.context.getString(R.string.profile_comment_votes, answer.votesPlus ?: 0, answer.votesMinus ?: 0)
        view.findViewById<View>(R.id.answerReply)!!.setOnClickListener { parentListener.onCommentReply(id, link) }
        view.findViewById<View>(R.id.answerVotePlus)!!.setOnClickListener { parentListener.vote(id, parentId, true) }
        view.findViewById<View>(R.id.answerVoteMinus)!!.setOnClickListener { parentListener.vote(id, parentId, false) }
    }

    /**
     * Every title-layout row has this view; the !! fails if a layout lacks it.
     */
    private fun title(view: View): TextView = view.findViewById(R.id.listTitle)!!

    private companion object {
        const val TYPE_TITLE = 0
        const val TYPE_ANSWER = 1
    }
}
