/*
 * Renders the footer row of a details list in a RecyclerView. The delegate claims positions
 * holding a FooterItem and binds them into FooterViewHolder. The holder shows authors, an
 * advertising label, clickable tag chips and a five-button reaction panel. Each bind registers the
 * holder with ArticleVotesController, which then calls back with new counts, failures and
 * progress, and recycle detaches it. Base text sizes captured at creation are the reference for
 * applyTextScale.
 */
package unnamed

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import ru.fenroria.news.lib.news.R

/**
 * One votes controller serves every holder this delegate creates, so each holder attaches on bind
 * and detaches in recycle.
 */
class FooterDelegate(
        private val clickListener: GalleryListener,
        private val fontController: FontController,
        private val votesController: ArticleVotesController
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is FooterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return FooterViewHolder(parent.inflate(R.layout.details_item_footer), fontController)
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as FooterViewHolder).bindFooter(items[position] as FooterItem)
    }

    /**
     * Inner, so it can reach the delegate's clickListener and votesController.
     */
    inner class FooterViewHolder(itemView: View, fontController: FontController) : BaseViewHolder(itemView, fontController),
            ArticleVotesController.Listener, Recyclable {
        /**
         * These views use !!, so creation throws if the layout lacks any of them. The vote views
         * below are nullable and every use goes through safe calls.
         */
        private val authorsView = itemView.findViewById<TextView>(R.id.authors)!!
        private val textView = itemView.findViewById<TextView>(R.id.text)!!
        private val adsLabel = itemView.findViewById<TextView>(R.id.adsLabel)!!
        private val divider = itemView.findViewById<View>(R.id.divider)!!

        private val adsContainer = itemView.findViewById<FrameLayout>(R.id.adsContainer)!!

        // Tags
        private val tagsTitle = itemView.findViewById<TextView>(R.id.tagsTitle)!!
        private val labelsLayout = itemView.findViewById<FlexboxLayout>(R.id.labelsLayout)!!
        // Votes
        private val votesTitle = itemView.findViewById<TextView>(R.id.votesTitle)
        private val likeButton = itemView.findViewById<RelativeLayout>(R.id.likeButton)
        private val happyButton = itemView.findViewById<RelativeLayout>(R.id.happyButton)
        private val surprisedButton = itemView.findViewById<RelativeLayout>(R.id.surprisedButton)
        private val angryButton = itemView.findViewById<RelativeLayout>(R.id.angryButton)
        private val sadButton = itemView.findViewById<RelativeLayout>(R.id.sadButton)
        private val votingProgress = itemView.findViewById<ProgressBar>(R.id.votingProgress)
        private val likeCounter = itemView.findViewById<TextView>(R.id.likeCounter)
        private val happyCounter = itemView.findViewById<TextView>(R.id.happyCounter)
        private val surprisedCounter = itemView.findViewById<TextView>(R.id.surprisedCounter)
        private val angryCounter = itemView.findViewById<TextView>(R.id.angryCounter)
        private val sadCounter = itemView.findViewById<TextView>(R.id.sadCounter)

        /**
         * Captured once, so scaling always starts from the original size. A 14px base at scale 1.5
         * gives 21px on every call, not 31.5 after a second call.
         */
        private val textSize = textView.textSize
        private val authorsTextSize = authorsView.textSize

        fun bindFooter(footerItem: FooterItem) {
            // Runs before binding because a recycled holder may still show another item's state.
            resetState()

            // Authors
            val showAuthors = footerItem.authors.isNotEmpty() && footerItem.label == null
            // Authors are hidden whenever an ad label is present, even if authors exist, and
            // textView follows the same visibility.
            authorsView.setVisible(showAuthors)
            textView.setVisible(showAuthors)
            if (showAuthors) authorsView.text = footerItem.authors

            // Ads label
            bindAds(footerItem.label)

            //Tags
            val showTags = footerItem.tags.isNotEmpty()
            tagsTitle.setVisible(showTags)
            labelsLayout.setVisible(showTags)
            // An empty list returns early without clearing old chips, but they stay hidden because
            // labelsLayout was hidden just above.
            bindTags(footerItem.tags, clickListener)

            // Shown when tags or authors are visible; the ads container does not count.
            divider.setVisible(showTags || showAuthors)

            // Votes
            bindVotes(footerItem.votes)
            // Attached after binding, so controller updates re-run bindVotes on this holder.
            votesController.attach(this)
        }


        private fun bindAds(label: CommercialLabel?) {
            when {
                // A null label hides the container. Non-empty text is shown as given, and empty
                // text falls back to the advertisement string resource.
                label == null -> {
                    adsContainer.visibility = View.GONE
                }

                label.text.isNotEmpty() -> {
                    adsContainer.visibility = View.VISIBLE
                    adsLabel.text = label.text
                }
                else -> {
                    adsContainer.visibility = View.VISIBLE
                    adsLabel.text = itemView.context.resources.getString(R.string.advertisement)
                }
            }
        }

        private fun bindTags(tags: List<String>, listener: GalleryListener) {
            if (tags.isEmpty()) {
                return
            }
            // Clears chips from a previous bind so that reused holders do not accumulate tags.
            labelsLayout.removeAllViews()

            val inflater = LayoutInflater.from(itemView.context)
            for (tag in tags) {
                val label = inflater.inflate(R.layout.view_tag_label, labelsLayout, false) as TextView
                label.text = tag
                // Each click listener captures its own tag string.
                label.setOnClickListener {
                    listener.onTagSelected(tag)
                }
                labelsLayout.addView(label)
            }
        }

        private fun bindVotes(votes: PollVotes) {
            // Empty votes hide the title and all five buttons. Progress is hidden on every call,
            // so an update from the controller also ends a visible spinner.
            val isEmpty = votes.isEmpty()

            votesTitle?.setVisible(isEmpty.not())
            likeButton?.setVisible(isEmpty.not())
            happyButton?.setVisible(isEmpty.not())
            surprisedButton?.setVisible(isEmpty.not())
            angryButton?.setVisible(isEmpty.not())
            sadButton?.setVisible(isEmpty.not())
            votingProgress?.setVisible(false)

            if (isEmpty) return

            bindVoteCounts(votes)
        }

        /**
         * Maps a vote key to its counter and button. An unknown key yields two nulls, which the
         * safe calls in the loop below skip.
         */
        private fun findVoteViews(key: String): Pair<TextView?, View?> = when (key) {
            "like" -> likeCounter to likeButton
            "happy" -> happyCounter to happyButton
            "surprised" -> surprisedCounter to surprisedButton
            "angry" -> angryCounter to angryButton
            "sad" -> sadCounter to sadButton
            else -> null to null
        }

        private fun styleVoteButton(pair: Pair<TextView?, View?>, selected: Boolean) {

            val font: Typeface?
            val background: Drawable?
            if (selected) {
                // Selected uses bold and bg_vote. Otherwise a null typeface resets the counter to
                // the default font and the background becomes bg_button_rate.
                font = FontUtils.getFont(itemView.context, R.font.roboto_bold)
                background = ResourceLoader.getDrawable(itemView.context, R.drawable.bg_vote)
            } else {
                font = null
                background = ResourceLoader.getDrawable(itemView.context, R.drawable.bg_button_rate)
            }

            pair.first?.typeface = font
            pair.second?.background = background
        }

        private fun bindVoteCounts(votes: PollVotes) {
            // Only keys present in votes are updated, so the counters and listeners for absent
            // keys keep their earlier values.
            for (vote in votes.votes) {
                val pair = findVoteViews(vote.key)
                pair.first?.text = vote.count.toString()
                // Highlights the button matching the user's own vote and resets every other listed
                // button.
                styleVoteButton(pair, votes.userVote == vote.key)
                // Set again on each bind and replaces the earlier listener. The outcome arrives
                // through this holder's Listener callbacks while it is attached.
                pair.second?.setOnClickListener { votesController.vote(vote.key) }
            }
        }

        override fun applyTextScale(textScale: Float) {
            // roundToPx yields whole pixels, and the size is set in px so no further density
            // scaling is applied. tagsTitle reuses textView's base size.
            val scaledTextSize = ScaleUtils.roundToPx(textSize * textScale)
            val scaledAuthorsTextSize = ScaleUtils.roundToPx(authorsTextSize * textScale)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledTextSize.toFloat())
            tagsTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledTextSize.toFloat())
            authorsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledAuthorsTextSize.toFloat())
        }


        override fun recycle() {
            // Stops the shared controller from calling a holder that now shows another item.
            votesController.detach(this)
        }

        override fun onVotesUpdated(votesContainer: PollVotes) {
            // Redraws the whole panel from the new counts, including highlight and listeners.
            bindVotes(votesContainer)
        }

        override fun onVoteFailed() {
            Toast.makeText(itemView.context, itemView.context.getString(R.string.vote_fail), Toast.LENGTH_LONG).show()
        }

        override fun setVotingProgress(show: Boolean) {
            votingProgress?.setVisible(show)
        }
    }
}
