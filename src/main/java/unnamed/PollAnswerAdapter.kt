/*
 * Binds one poll answer per list row in a RecyclerView adapter-delegate setup and sends the row's
 * clicks to an AnswerPicturesListener. The delegate claims AnswerPoll items and builds
 * AnswerViewHolder instances, handing each one the same poll model, font controller, auth facade,
 * listener, answer index and images controller. bindAnswerPoll first copies poll-wide flags from
 * imagesPollItem.pollState and per-answer fields into holder fields, because every later bind
 * method reads those fields and not parameters. It then binds the description, image and details
 * link and walks a tree of bind methods. That tree decides whether the framed select button or the
 * count label shows, and how it is coloured. A delayed runnable on the "results later" card is
 * cancelled at the start of each bind, so one answer's timer does not act after the holder is
 * rebound.
 */
package unnamed

import android.net.Uri
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.fenroria.news.lib.core.ui.widget.LinkTextView
import ru.fenroria.news.lib.core.utils.HtmlUtils
import ru.fenroria.news.lib.core.utils.setHtmlText
import ru.fenroria.news.lib.news.R
import unnamed.DateUtils.replaceSizeToken
import unnamed.ViewUtils.hide
import unnamed.ViewUtils.inflate
import unnamed.ViewUtils.show

/**
 * Delegate for AnswerPoll rows; every holder it creates gets the constructor arguments as they are
 * when onCreateViewHolder runs, including the same imagesPollItem reference and answerIndex.
 */
class PollAnswerAdapter(
    private val onAnswerWithPicturesClickListener: AnswerPicturesListener,
    private val fontController: FontController,
    private var imagesPollItem: ImagesPollModel,
    private val authFacade: AuthFacade,
    private val answerIndex: Int,
    private val pollImagesController: PollImagesController
) : AdapterDelegate<List<Any>>() {

    /**
     * Matches on runtime type alone; position must be a valid index into items, or the list access
     * throws.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is AnswerPoll
    }

    /**
     * parent.width is read once, when the holder is created, and kept as parentWidth for image URL
     * sizing; a parent that has not been laid out yet reports 0.
     */
    override fun onCreateViewHolder(parent: ViewGroup): AnswerViewHolder {
        return AnswerViewHolder(
            inflate(parent, R.layout.details_answer_item),
            parent.width,
            fontController,
            imagesPollItem,
            onAnswerWithPicturesClickListener,
            authFacade,
            answerIndex,
            pollImagesController
        )
    }

    /**
     * Payloads are ignored, so every bind is a full rebind; the casts assume the holder came from
     * onCreateViewHolder above and the item passed isForViewType.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as AnswerViewHolder).bindAnswerPoll(items[position] as AnswerPoll)
    }

    /**
     * Holds one answer row; the mutable fields below are overwritten on each bindAnswerPoll and
     * read by the bind methods and click lambdas.
     */
    class AnswerViewHolder(
        itemView: View,
        private val parentWidth: Int,
        fontController: FontController,
        private var imagesPollItem: ImagesPollModel,
        val onAnswerWithPicturesClickListener: AnswerPicturesListener,
        private val authFacade: AuthFacade,
        private val answerIndex: Int,
        private val pollImagesController: PollImagesController
    ) : BaseAnswerViewHolder(itemView, fontController), Recyclable {
        /**
         * Each lookup uses !!, so inflating a layout that lacks any of these ids throws during
         * construction.
         */
        private val selectedButton = itemView.findViewById<FrameLayout>(R.id.btnSelected)!!
        private val multiChoiceText = itemView.findViewById<TextView>(R.id.textViewMultiChoice)!!
        private val descriptionText = itemView.findViewById<LinkTextView>(R.id.tvDescription)!!
        private val moreDetailsButton = itemView.findViewById<TextView>(R.id.btnMoreDetails)!!
        private val selectedText = itemView.findViewById<TextView>(R.id.texViewSelected)!!
        private val votesCountText = itemView.findViewById<TextView>(R.id.texViewVotesCount)!!
        private val messageLaterCard = itemView.findViewById<CardView>(R.id.btnMessageLater)!!
        private val showResultButton = itemView.findViewById<FrameLayout>(R.id.btnShowResult)!!
        private val messageText = itemView.findViewById<TextView>(R.id.texViewMessage)!!
        private val messageLaterText = itemView.findViewById<LinkTextView>(R.id.texViewMessageLater)!!
        private val paddingTopView = itemView.findViewById<View>(R.id.viewPaddingTop)!!
        private val answerImage = itemView.findViewById<ImageView>(R.id.imageAnswer)!!
        private val contentLayout = itemView.findViewById<ConstraintLayout>(R.id.mLayout)!!

        /**
         * Base sizes in pixels are captured once from the inflated layout, so applyTextScale
         * always scales from the layout size and repeated calls do not compound.
         */
        private val multiChoiceTextSize: Float = multiChoiceText.textSize
        private val descriptionTextSize: Float = descriptionText.textSize
        private val moreDetailsTextSize: Float = moreDetailsButton.textSize
        private val selectedTextSize: Float = selectedText.textSize
        private val votesTextSize: Float = votesCountText.textSize

        /**
         * selected comes from answerPoll.isVoted and showsAnswerText from answerPoll.isUserVoted;
         * the bind methods use them to choose colours, labels and click targets.
         */
        private var selected: Boolean = false
        /**
         * Vote count as text, e.g. votesCount 12 gives "12"; shown either in multiChoiceText or
         * votesCountText depending on the branch taken.
         */
        private var countText: String = ""
        private var showsVotes: Boolean = false
        /**
         * Default instance until the first bind; openAnswer and hideRunnable read this field when
         * they run, so they act on whichever answer is bound at that moment.
         */
        private var answerPoll: AnswerPoll = AnswerPoll()
        private var isImagesPoll: Boolean = false
        private var isVotesVisible: Boolean = false
        private var isVotingAllowed: Boolean = false
        private var showsAnswerText: Boolean = false
        /**
         * Poll-wide state shared by all answers of the poll; its four flags pick the branch in
         * bindAnswerPoll.
         */
        private var pollState: PollState = PollState()

        /**
         * Clears the result flag, hides the "results later" card and resets the images filter to
         * an empty string.
         */
        private val hideRunnable = Runnable {
            answerPoll.isResult = false
            messageLaterCard?.let { hide(it) }
            pollImagesController.setFilter("")
        }

        /**
         * Reached for a non-images poll when showsVotes is false and isVotesVisible is true: the
         * count label replaces the button and always shows countText.
         */
        private fun bindSelectedState() {
            hide(selectedButton)
            show(multiChoiceText)
            if (isVotingAllowed) {
                multiChoiceText.setText(countText)
            } else {
                multiChoiceText.setText(countText)
            }
            // Selected rows get the positive colour, white text and an arrow icon; unselected rows
            // get the bordered background at half opacity.
            if (selected) {
                multiChoiceText.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.positive_color
                    )
                )
                multiChoiceText.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        android.R.color.white
                    )
                )
                multiChoiceText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_arrow_drop_up_white,
                    0,
                    0,
                    0
                )
            } else {
                multiChoiceText.setBackgroundResource(R.drawable.border_text_view)
                multiChoiceText.setAlpha(0.5f)
            }
        }

        /**
         * Reached for a non-images poll when showsVotes and isVotesVisible are both true; the
         * label replaces the button.
         */
        private fun bindZeroVotes() {
            hide(selectedButton)
            show(multiChoiceText)
            // While voting is allowed the label shows the literal "0" rather than the count, e.g.
            // votesCount 12 still displays "0"; otherwise it shows countText.
            if (isVotingAllowed) {
                multiChoiceText.setText("0")
                if (selected) {
                    multiChoiceText.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.positive_color
                        )
                    )
                    multiChoiceText.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            android.R.color.white
                        )
                    )
                    multiChoiceText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_arrow_drop_up_white,
                        0,
                        0,
                        0
                    )
                } else {
                    multiChoiceText.setBackgroundResource(R.drawable.border_text_view)
                    multiChoiceText.setAlpha(0.5f)
                }
            } else if (!isVotingAllowed) {
                multiChoiceText.setText(countText)
                if (selected) {
                    multiChoiceText.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.positive_color
                        )
                    )
                    multiChoiceText.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            android.R.color.white
                        )
                    )
                    multiChoiceText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_arrow_drop_up_white,
                        0,
                        0,
                        0
                    )
                } else if (!selected) {
                    multiChoiceText.setBackgroundResource(R.drawable.border_text_view)
                    multiChoiceText.setAlpha(0.5f)
                }
            }
        }


        /**
         * Reached for an images poll when showsVotes is false and isVotesVisible is true; the
         * label is shown, but text and styling are set only when voting is not allowed.
         */
        private fun bindUnselectedState() {
            hide(selectedButton)
            show(multiChoiceText)
            if (!isVotingAllowed && !isVotingAllowed) {
                multiChoiceText.setText(countText)

                if (selected) {
                    multiChoiceText.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.positive_color
                        )
                    )
                    multiChoiceText.setTextColor(
                        ContextCompat.getColor(itemView.context, android.R.color.white)
                    )
                    multiChoiceText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_arrow_drop_up_white,
                        0,
                        0,
                        0
                    )
                } else if (!selected) {
                    multiChoiceText.setBackgroundResource(R.drawable.border_text_view)
                    multiChoiceText.setOnClickListener { openAnswer() }

                }
            }
        }

        /**
         * Reached from bindResultsState when voting is not allowed; authorisation decides whether
         * a label click opens the answer or asks the listener for sign-in.
         */
        private fun bindAuthorizedButtons() {
            if (authFacade.isAuthorized()) {
                multiChoiceText.text = countText
                // Set before the selected check, so selected rows open the answer on click as well
                // as unselected ones.
                multiChoiceText.setOnClickListener { openAnswer() }
                if (selected) {
                    multiChoiceText.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.positive_color
                        )
                    )
                    multiChoiceText.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            android.R.color.white
                        )
                    )
                    multiChoiceText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_arrow_drop_up_white,
                        0,
                        0,
                        0
                    )
                } else if (!selected) {
                    multiChoiceText.setBackgroundResource(R.drawable.border_text_view)
                    multiChoiceText.setOnClickListener { openAnswer() }
                }
            } else {
                multiChoiceText.text = countText
                multiChoiceText.setOnClickListener { onAnswerWithPicturesClickListener.onSignInRequested() }
            }
        }

        /**
         * Reached via bindVotingState when voting is not allowed (images poll, showsVotes and
         * isVotesVisible false); the split is on whether the user has voted.
         */
        private fun bindSelectButtonDefault() {
            // After the user has voted, the count sits beside a left-aligned label and no click is
            // attached here; unselected answers get the muted colour at half opacity.
            if (showsAnswerText) {
                selectedText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                votesCountText.text = countText
                if (selected) {
                    selectedText.text = "Вы выбрали"
                    selectedButton.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.positive_color
                        )
                    )
                } else if (!selected) {
                    selectedText.setText("Выбрать")
                    selectedButton.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.selected_text_color
                        )
                    )
                    selectedButton.setAlpha(0.5f)
                }
            } else {
                selectedText.setText("Выбрать")
                selectedText.setOnClickListener { openAnswer() }
            }
        }

        /**
         * Each text size is computed as MathUtils.round(base * scale) and applied in pixels; e.g.
         * a 40 px base with scale 1.5 becomes 60 px.
         */
        override fun applyTextScale(scale: Float) {
            var newTextSize = MathUtils.round(multiChoiceTextSize * scale)
            multiChoiceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize.toFloat())
            newTextSize = MathUtils.round(descriptionTextSize * scale)
            descriptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize.toFloat())
            newTextSize = MathUtils.round(moreDetailsTextSize * scale)
            moreDetailsButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize.toFloat())
            newTextSize = MathUtils.round(votesTextSize * scale)
            votesCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize.toFloat())
            newTextSize = MathUtils.round(selectedTextSize * scale)
            selectedText.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize.toFloat())
        }

        /**
         * Reports the bound answer's id and textResult; since answerPoll is read at click time,
         * listeners attached on earlier binds report the current answer.
         */
        fun openAnswer() {
            onAnswerWithPicturesClickListener.onAnswerSelected(answerPoll.id, answerPoll.textResult)
        }

        /**
         * Does nothing; the pending hide runnable is cancelled only at the start of
         * bindAnswerPoll.
         */
        public override fun onViewRecycled() {}

        /**
         * Reached via bindImagesPoll when voting is allowed (images poll, showsVotes true,
         * isVotesVisible false).
         */
        private fun bindSelectStateDefault() {
            if (authFacade.isAuthorized()) {
                if (selected) {
                    selectedText.setText("Вы выбрали")
                    selectedText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    selectedButton.setBackgroundColor(
                        ContextCompat.getColor(itemView.context, R.color.positive_color)
                    )
                } else if (!selected) {
                    selectedButton.setBackgroundColor(
                        ContextCompat.getColor(itemView.context, R.color.selected_text_color)
                    )
                    selectedText.setText("Выбрать")
                    // Signed in and not selected: the muted colour is always set, but half opacity
                    // only once the user has voted on some answer.
                    if (showsAnswerText) {
                        selectedButton.setAlpha(0.5f)
                    }
                }
            } else {
                selectedText.setText("Выбрать")
                selectedText.gravity = Gravity.CENTER
                selectedText.setOnClickListener { openAnswer() }
            }
        }

        /**
         * Reached for an images poll when showsVotes and isVotesVisible are both true; the count
         * label replaces the button.
         */
        fun bindResultsState() {
            hide(selectedButton)
            show(multiChoiceText)

            // With voting allowed, only styling changes here and the label text is left as it was;
            // with voting not allowed, text and click come from bindAuthorizedButtons.
            if (isVotingAllowed) {
                multiChoiceText.compoundDrawablePadding = 0
                if (selected) {
                    multiChoiceText.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.positive_color
                        )
                    )
                    multiChoiceText.setTextColor(
                        ContextCompat.getColor(itemView.context, android.R.color.white)
                    )
                    multiChoiceText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_arrow_drop_up_white,
                        0,
                        0,
                        0
                    )
                } else if (!selected) {
                    multiChoiceText.setBackgroundResource(R.drawable.border_text_view)
                }
            } else if (!isVotingAllowed) {
                bindAuthorizedButtons()
            }
        }

        /**
         * Reached for an images poll when showsVotes and isVotesVisible are both false; shows the
         * framed button, hides the label and then picks the button layout by the voting flag.
         */
        private fun bindVotingState() {
            show(selectedButton)
            hide(multiChoiceText)
            if (isVotingAllowed) {
                bindPublicCount()
            } else if (!isVotingAllowed) {
                bindSelectButtonDefault()
            }
        }

        /**
         * Root of the images-poll branch: showsVotes picks between the results path and the
         * unselected path.
         */
        private fun bindCountState() {
            if (showsVotes) {
                bindResultsVotesMode()
            } else if (!showsVotes) {
                bindUnselectedMode()
            }
        }

        /**
         * Non-images poll with showsVotes false: isVotesVisible picks the count-label layout or
         * the framed-button layout.
         */
        private fun bindSelectedMode() {
            if (isVotesVisible) {
                bindSelectedState()
            } else if (!isVotesVisible) {
                bindSelectedButton()
            }
        }

        /**
         * Images poll with showsVotes false: isVotesVisible picks the count label or the framed
         * select button.
         */
        private fun bindUnselectedMode() {
            if (isVotesVisible) {
                bindUnselectedState()
            } else if (!isVotesVisible) {
                bindVotingState()
            }
        }

        /**
         * Non-images poll with showsVotes and isVotesVisible false: the button always shows the
         * count beside a left-aligned label; unselected answers are muted at half opacity.
         */
        private fun bindSelectedButton() {
            show(selectedButton)
            hide(multiChoiceText)

            votesCountText.text = countText
            selectedText.gravity = Gravity.START or Gravity.CENTER_VERTICAL

            if (selected) {
                selectedText.text = "Вы выбрали"
                selectedButton.setBackgroundColor(
                    ContextCompat.getColor(itemView.context, R.color.positive_color)
                )
            } else if (!selected) {
                selectedButton.setBackgroundColor(
                    ContextCompat.getColor(itemView.context, R.color.selected_text_color)
                )
                selectedText.setText("Выбрать")
                selectedButton.setAlpha(0.5f)
            }
        }

        /**
         * Images poll, votes hidden, voting allowed: the count is blanked and the label centred,
         * so only the selection state is visible.
         */
        private fun bindPublicCount() {
            votesCountText.text = ""
            selectedText.gravity = Gravity.CENTER

            if (showsAnswerText) {
                if (selected) {
                    selectedText.text = "Вы выбрали"
                    selectedButton.setBackgroundColor(
                        ContextCompat.getColor(itemView.context, R.color.positive_color)
                    )
                } else if (!selected) {
                    selectedText.text = "Выбрать"
                    selectedButton.setBackgroundColor(
                        ContextCompat.getColor(itemView.context, R.color.selected_text_color)
                    )
                    selectedButton.setAlpha(0.5f)
                }
            } else {
                selectedText.text = "Выбрать"
                selectedText.setOnClickListener { openAnswer() }
            }
        }

        /**
         * Root of the non-images branch: showsVotes picks bindVotesMode, otherwise
         * bindSelectedMode.
         */
        private fun bindResultsMode() {
            if (showsVotes) {
                bindVotesMode()
            } else if (!showsVotes) {
                bindSelectedMode()
            }
        }

        /**
         * Non-images poll with showsVotes true: a visible count goes to the label layout, a hidden
         * one to the button layout.
         */
        private fun bindVotesMode() {
            if (isVotesVisible) {
                bindZeroVotes()
            } else if (!isVotesVisible) {
                bindVoteCountState()
            }
        }

        /**
         * Images poll with showsVotes true: visible votes use the count label via
         * bindResultsState, hidden votes use the framed button via bindImagesPoll.
         */
        private fun bindResultsVotesMode() {
            if (isVotesVisible) {
                bindResultsState()
            } else if (!isVotesVisible) {
                bindImagesPoll()
            }
        }

        /**
         * Images poll, showsVotes true, votes hidden, voting not allowed: the count is shown only
         * for the selected answer or after the user has voted.
         */
        private fun bindVoteButtonAuthorized() {
            if (authFacade.isAuthorized()) {
                if (selected) {
                    votesCountText.text = countText
                    selectedText.text = "Вы выбрали"
                    selectedText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    selectedButton.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.positive_color
                        )
                    )
                } else if (!selected) {
                    selectedButton.setBackgroundColor(
                        ContextCompat.getColor(itemView.context, R.color.selected_text_color)
                    )
                    selectedText.setText("Выбрать")

                    if (showsAnswerText) {
                        votesCountText.text = countText
                        selectedText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        selectedButton.setAlpha(0.5f)
                    } else {
                        selectedText.setOnClickListener { openAnswer() }
                    }
                }
            } else {
                selectedText.setText("Выбрать")
                selectedText.gravity = Gravity.CENTER
                selectedText.setOnClickListener { onAnswerWithPicturesClickListener.onSignInRequested() }
            }
        }

        /**
         * Non-images poll with showsVotes true and votes hidden; the count and left alignment set
         * first are overridden when voting is allowed.
         */
        private fun bindVoteCountState() {
            show(selectedButton)
            hide(multiChoiceText)
            votesCountText.text = countText
            selectedText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            // Example: votesCount 7 with voting allowed leaves an empty, centred count; with
            // voting not allowed "7" is shown beside a left-aligned label.
            if (isVotingAllowed) {
                selectedText.gravity = Gravity.CENTER
                votesCountText.text = ""
            } else if (!isVotingAllowed) {
                votesCountText.text = countText
            }
            if (selected) {
                selectedText.text = "Вы выбрали"
                selectedButton.setBackgroundColor(
                    ContextCompat.getColor(itemView.context, R.color.positive_color)
                )
            } else if (!selected) {
                selectedButton.setBackgroundColor(
                    ContextCompat.getColor(itemView.context, R.color.selected_text_color)
                )
                selectedText.setText("Выбрать")
                selectedButton.setAlpha(0.5f)
            }
        }

        /**
         * Entry point from onBindViewHolder; fields must be assigned before any sub-bind, because
         * the sub-binds read only holder fields.
         */
        fun bindAnswerPoll(answerPoll: AnswerPoll) {
            // Cancels a hide runnable still queued from the previous answer before this holder
            // shows new data.
            messageLaterCard.removeCallbacks(hideRunnable)
            resetState()
            this.answerPoll = answerPoll
            // Poll-wide flags come from the shared model on every bind, so all answers of the poll
            // branch the same way; only selected, showsAnswerText and countText vary per answer.
            pollState = imagesPollItem.pollState
            isImagesPoll = pollState.isImagesPoll
            showsVotes = pollState.showsVotes
            isVotesVisible = pollState.isVotesVisible
            isVotingAllowed = pollState.isVotingAllowed
            selected = answerPoll.isVoted
            showsAnswerText = answerPoll.isUserVoted
            countText = answerPoll.votesCount.toString()

            // Description, image and details link are bound the same way whatever the poll flags
            // are.
            bindDescription()
            bindAnswerImage()
            bindMoreDetails()

            // Example: images poll with showsVotes true, isVotesVisible false and isVotingAllowed
            // false runs bindCountState, bindResultsVotesMode, bindImagesPoll, then
            // bindVoteButtonAuthorized.
            if (isImagesPoll) {
                bindCountState()
            } else if (!isImagesPoll) {
                bindResultsMode()
            }

            HtmlUtils.setLinkListener(descriptionText, onAnswerWithPicturesClickListener)
            // Result messages appear only when both isResult and isAnswerId hold, and only when
            // textResult equals one of the two exact literals below; any other text shows neither.
            if (answerPoll.isResult && answerPoll.isAnswerId) {
                if (answerPoll.textResult == "Смотреть результаты") {
                    show(showResultButton)
                    messageText.text = answerPoll.textResult
                    // Reports the adapter-level answerIndex passed to every holder, not this row's
                    // adapter position.
                    messageText.setOnClickListener { onAnswerWithPicturesClickListener.onShowResults(answerIndex) }
                }
                if (answerPoll.textResult == "Результаты будут опубликованы по завершении опроса") {
                    messageLaterText.text = answerPoll.textResult
                    show(messageLaterCard)
                    // The runnable is posted on the card with a 5000 ms delay. Any pending one is
                    // removed when the holder is rebound, so it only clears result on this answer
                    // and resets the images filter.
                    messageLaterCard.postDelayed(hideRunnable, 5000L)
                }
            }
        }

        /**
         * Images poll with showsVotes true and votes hidden: shows the framed button, hides the
         * label and splits on the voting flag.
         */
        fun bindImagesPoll() {
            show(selectedButton)
            hide(multiChoiceText)

            if (isVotingAllowed) {
                bindSelectStateDefault()
            } else if (!isVotingAllowed) {
                bindVoteButtonAuthorized()
            }
        }

        /**
         * The string is parsed as a Uri and loaded by Glide into answerImage with the centre-crop
         * options chain applied.
         */
        private fun loadImage(imageUrl: String) {
            val options = ImageOptions().autoClone().centerCrop()
            Glide.with(itemView.context).load(Uri.parse(imageUrl)).apply(options).into(answerImage)
        }

        /**
         * Renders the description as HTML; link taps inside it are sent to onAnswerLinkClick.
         */
        private fun bindDescription() {
            setHtmlText(
                descriptionText, answerPoll.description,
                object : LinkClickListener {
                    public override fun onLinkClick(link: String) {
                        onAnswerWithPicturesClickListener.onAnswerLinkClick(link)
                    }
                }
            )
        }

        /**
         * The details button is hidden when the link is empty, but its click listener is attached
         * either way and sends the link to onAnswerLinkClick.
         */
        private fun bindMoreDetails() {
            if (answerPoll.link.isEmpty()) {
                hide(moreDetailsButton)
            } else {
                show(moreDetailsButton)
            }
            moreDetailsButton.setOnClickListener {
                onAnswerWithPicturesClickListener.onAnswerLinkClick(answerPoll.link)
            }
        }

        /**
         * Sizes the image slot from the poll-wide aspect ratio and loads a URL built from the
         * answer's image data and the captured parentWidth.
         */
        private fun bindAnswerImage() {
            val imageParams = ImageUrlParams(
                answerPoll.imageUrl,
                answerPoll.imageWidth,
                answerPoll.imageHeight,
                parentWidth
            )
            // Builds "width:height" from pollState, e.g. ratioWidth 9 and ratioHeight 16 give
            // "9:16".
            val ratio =
                imagesPollItem.pollState.ratioWidth.toString() + ":" + imagesPollItem.pollState.ratioHeight
            // Only the "9:16" and "2:3" ratios show the top padding view; any other, e.g. "1:1",
            // hides it and sets the image height to 0 so the constraint ratio decides it.
            if (ratio == "9:16" || ratio == "2:3") {
                show(paddingTopView)
            } else {
                hide(paddingTopView)
                answerImage.layoutParams.height = 0
            }
            // Cloning the current constraints, changing the image's dimension ratio and applying
            // the set back to contentLayout updates the ratio and keeps the rest of the layout.
            val constraintSet = ConstraintSet()
            constraintSet.clone(contentLayout)
            constraintSet.setDimensionRatio(answerImage.id, ratio)
            constraintSet.applyTo(contentLayout)

            // The URL from replaceSizeToken is both loaded and passed to onImageClick with the
            // answer's position and the image view.
            val url = replaceSizeToken(imageParams)
            loadImage(url)
            answerImage.setOnClickListener {
                onAnswerWithPicturesClickListener.onImageClick(
                    answerPoll.position,
                    url,
                    answerImage
                )
            }
        }
    }
}
