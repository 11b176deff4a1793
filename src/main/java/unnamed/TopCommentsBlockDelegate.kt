/*
 * Renders the top-comments block in a RecyclerView list: the delegate claims TopCommentsBlockItem
 * rows, inflates their layout and binds each row to a holder. The holder shows a toggle button for
 * each non-empty group of top comments. It fills a nested list through OptionsAdapter with the
 * chosen group and reports the choice to the shared CommentActionListener. The group shown first
 * comes from that listener's getSelectedButton, falling back to the first non-empty group, so the
 * choice can outlive the holder.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import ru.fenroria.news.lib.comments.R

class TopCommentsBlockDelegate(
  onCommentItemClickListener: CommentActionListener,
  listController: ListController,
  fontController: FontController
) : AdapterDelegate<List<Any>>() {
  private val commentClickListener: CommentActionListener = onCommentItemClickListener
  private val listController = listController
  private val fontController = fontController

  /**
   * Claims a row only when its item is a TopCommentsBlockItem; onBindViewHolder relies on this to
   * cast without a check.
   */
  override fun isForViewType(items: List<Any>, position: Int): Boolean {
    return items.get(position) is TopCommentsBlockItem
  }

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    // The font controller goes to the holder, which hands it on to the nested OptionsAdapter.
    return TopCommentsBlockViewHolder(ViewUtils.inflate(parent, R.layout.details_comments_top_block), fontController)
  }

  override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
    // Payloads are ignored, so every bind rebuilds the buttons and the nested list.
    val vh = holder as TopCommentsBlockViewHolder
    vh.bind(items.get(position) as TopCommentsBlockItem)
  }

  /**
   * Being inner, the holder reaches the delegate's listener and list controller, and it handles
   * clicks on the group buttons itself.
   */
  inner class TopCommentsBlockViewHolder(itemView: View, fontController: FontController) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    private var recyclerView: RecyclerView? = null
    private val toggleButtonGroup: MaterialButtonToggleGroup = itemView.findViewById(R.id.toggleButtonGroup)!!
    private var optionsAdapter: OptionsAdapter? = null
    private lateinit var topCommentsBlockItem: TopCommentsBlockItem

    init {
      recyclerView = itemView.findViewById(R.id.recyclerView)
      recyclerView?.layoutManager = LinearLayoutManager(itemView.context)
      // The nested adapter gets a wrapper rather than the outer listener: most calls pass straight
      // through, but a few are changed as noted below.
      optionsAdapter = OptionsAdapter(object : CommentActionListener {
        override fun getSelectedButton(): Int {
          return commentClickListener.getSelectedButton()
        }

        override fun onOptionSelected(id: Int) {
          commentClickListener.onOptionSelected(id)
        }

        override fun onRefresh() {
          commentClickListener.onRefresh()
        }

        // Dismiss events from the nested list are dropped.
        override fun onDismiss() {
        }

        override fun onCommentLiked(parentId: Long, usefulness: Boolean) {
          commentClickListener.onCommentLiked(parentId, usefulness)
        }

        override fun onCommentOpened(articleId: Long) {
          commentClickListener.onCommentOpened(articleId)
        }

        override fun onReplyClicked(parentId: Long) {
          commentClickListener.onReplyClicked(parentId)
        }

        override fun onCommentClicked(commentItem: CommentItem) {
          commentClickListener.onCommentClicked(commentItem)
        }

        override fun onCommentDeleted(commentId: Long) {
          commentClickListener.onCommentDeleted(commentId)
        }

        // Link clicks from the nested list are dropped.
        override fun onLinkClicked(url: String) {
        }

        // The nested list always sees ascending order, whatever the outer listener's sort order
        // is.
        override fun getSortOrder(): CommentSorting {
          return CommentSorting.ASCENDING
        }

        // Selecting a comment in the nested list is reported as opening it.
        override fun onCommentSelected(articleId: Long) {
          commentClickListener.onCommentOpened(articleId)
        }

        // The commentId the option adapter supplies is passed on.
        override fun onItemVoted(commentId: Int) {
          commentClickListener.onItemVoted(commentId)
        }
      }, listController, fontController)
      recyclerView?.adapter = optionsAdapter
    }

    /**
     * Must run before any click, since selectButton reads topCommentsBlockItem, a lateinit field.
     */
    fun bind(topCommentsBlockItem: TopCommentsBlockItem) {
      this.topCommentsBlockItem = topCommentsBlockItem
      updateButtons()
    }

    override fun onClick(v: View?) {
      // A null view maps to 0, which matches no button id, so selectButton does nothing.
      selectButton(v?.id.takeIf { it != null } ?: 0)
    }

    // Shows a button for every non-empty group of top comments
    private fun updateButtons() {
      // btnList collects the ids of shown buttons in a fixed order: votes, positive, negative,
      // popular; count equals its size.
      val btnList = ArrayList<Int>()
      var count = 0
      if (topCommentsBlockItem.getTopComments().getVotes().isNotEmpty()) {
        count++
        btnList.add(R.id.materialButtonVotes)
        toggleButtonGroup.findViewById<MaterialButton>(R.id.materialButtonVotes)!!.visibility = View.VISIBLE
        toggleButtonGroup.findViewById<MaterialButton>(R.id.materialButtonVotes)!!.setOnClickListener(this)

      }
      if (topCommentsBlockItem.getTopComments().getPositive().isNotEmpty()) {
        count++
        btnList.add(R.id.materialButtonPositive)
        toggleButtonGroup.findViewById<MaterialButton>(R.id.materialButtonPositive)!!.visibility = View.VISIBLE
        toggleButtonGroup.findViewById<MaterialButton>(R.id.materialButtonPositive)!!.setOnClickListener(this)

      }
      if (topCommentsBlockItem.getTopComments().getNegative().isNotEmpty()) {
        count++
        btnList.add(R.id.materialButtonNegative)
        toggleButtonGroup.findViewById<MaterialButton>(R.id.materialButtonNegative)!!.visibility = View.VISIBLE
        toggleButtonGroup.findViewById<MaterialButton>(R.id.materialButtonNegative)!!.setOnClickListener(this)

      }
      if (topCommentsBlockItem.getTopComments().getPopular().isNotEmpty()) {
        count++
        btnList.add(R.id.materialButtonPopular)
        toggleButtonGroup.findViewById<MaterialButton>(R.id.materialButtonPopular)!!.visibility = View.VISIBLE
        toggleButtonGroup.findViewById<MaterialButton>(R.id.materialButtonPopular)!!.setOnClickListener(this)

      }
      ViewUtils.setVisible(toggleButtonGroup, true)
      when (count) {
        0 -> {
          // With no non-empty group, the whole button row is hidden and no group is selected, so
          // the nested list keeps its earlier items.
          ViewUtils.setVisible(toggleButtonGroup, false)
        }

        else -> {
          // A single group is shown without the toggle buttons
          ViewUtils.setVisible(toggleButtonGroup, count != 1)
          // A nonzero id from the listener restores the earlier choice. Otherwise the first shown
          // button is picked, for example positive when votes is empty but positive is not.
          var id: Int = commentClickListener.getSelectedButton()
          if (id != 0) {
            selectButton(id)
          }else{
            id= btnList.firstOrNull() ?: 0
            selectButton(id)
          }
        }
      }
    }

    /**
     * Each branch loads one group into the nested list, tells the listener and checks the button;
     * any other id, including 0, changes nothing.
     */
    private fun selectButton(id: Int) {
      if (id == R.id.materialButtonPopular) {
        optionsAdapter?.setItems(BlockOption.POPULAR.itemsOf(topCommentsBlockItem.getTopComments()))
        commentClickListener.onOptionSelected(id)
        toggleButtonGroup.check(id)
      } else if (id == R.id.materialButtonPositive) {
        optionsAdapter?.setItems(BlockOption.POSITIVE.itemsOf(topCommentsBlockItem.getTopComments()))
        commentClickListener.onOptionSelected(id)
        toggleButtonGroup.check(id)
      } else if (id == R.id.materialButtonNegative) {
        optionsAdapter?.setItems(BlockOption.NEGATIVE.itemsOf(topCommentsBlockItem.getTopComments()))
        commentClickListener.onOptionSelected(id)
        toggleButtonGroup.check(id)
      } else if (id == R.id.materialButtonVotes) {
        optionsAdapter?.setItems(BlockOption.VOTES.itemsOf(topCommentsBlockItem.getTopComments()))
        commentClickListener.onOptionSelected(id)
        toggleButtonGroup.check(id)
      }
    }
  }
}
