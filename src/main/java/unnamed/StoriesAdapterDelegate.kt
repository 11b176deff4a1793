/*
 * Renders stories rows in a RecyclerView. The delegate claims only positions holding a
 * StoriesItem, inflates stories_item into a StoriesViewHolder and binds it. The holder shows the
 * title, a circle-cropped icon and a border that depends on whether the story was viewed. It turns
 * touches into a press animation and, on short taps, a photo-transition callback.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import java.util.Calendar

import ru.fenroria.news.lib.news.R

class StoriesAdapterDelegate(private val onSectionClickListener: OnSectionClickListener) : AdapterDelegate<List<*>>() {

     override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val vh = StoriesViewHolder(parent.inflate(R.layout.stories_item), onSectionClickListener)
            return vh
        }

         /**
          * The casts in onBindViewHolder rely on this check having matched the same position.
          */
         override fun isForViewType(items: List<*>, position: Int): Boolean {
            val item = items[position]
            return item is StoriesItem
        }

         override fun onBindViewHolder(items: List<*>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<*>) {
            val vh = holder as StoriesViewHolder
            val featuredItem = items[position] as StoriesItem
            vh.bind(featuredItem)
        }

    class StoriesViewHolder(view: View, val onSectionClickListener: OnSectionClickListener) : RecyclerView.ViewHolder(view) {
        /**
         * Both borders are loaded once per holder, and bind picks grey for viewed stories and blue
         * otherwise.
         */
        private val selectedBorderRes: Drawable? = ContextCompat.getDrawable(itemView.context, R.drawable.border_stories_blue)

        private val unselectedBorderRes: Drawable? = ContextCompat.getDrawable(itemView.context, R.drawable.border_stories_grey)

        private val colorAccent = ContextCompat.getColor(itemView.context, R.color.colorAccent)
        private val darkText = ContextCompat.getColor(itemView.context, R.color.text_color)

        /**
         * These lookups are nullable, so each use below is skipped if the layout lacks that view.
         */
        private var accent: ImageView? = itemView.findViewById(R.id.imageSmall)
        private var image: ImageView? = itemView.findViewById(R.id.imageStories)
        private var frame: FrameLayout? = itemView.findViewById(R.id.frameImage)
        private var title: TextView? = itemView.findViewById(R.id.textViewTitle)

        /**
         * With a single target value, ObjectAnimator starts from the current scale, so this also
         * reverses a shrink that is still running.
         */
        private fun animateScaleOut() {
            val animX = ObjectAnimator.ofFloat(itemView, "scaleX", 1f)
            val animY = ObjectAnimator.ofFloat(itemView, "scaleY", 1f)
            animX.duration = 700
            animY.duration = 700
            val scaleOutWithOvershoot = AnimatorSet()
            scaleOutWithOvershoot.play(animX).with(animY)
            scaleOutWithOvershoot.start()
        }

        /**
         * Shrinks the row to 80% on both axes over 700 ms while a finger is down.
         */
        private fun animateScaleIn() {
            val animX = ObjectAnimator.ofFloat(itemView, "scaleX", 0.8f)
            val animY = ObjectAnimator.ofFloat(itemView, "scaleY", 0.8f)
            animX.duration = 700
            animY.duration = 700
            val scaleOutWithOvershoot = AnimatorSet()
            scaleOutWithOvershoot.play(animX).with(animY)
            scaleOutWithOvershoot.start()
        }

        @SuppressLint("ClickableViewAccessibility")
        fun bind(storiesItem: StoriesItem) {

            title?.text = storiesItem.title
            title?.setTextColor(if (storiesItem.viewed()) darkText else colorAccent)

            image?.let {
                Glide.with(itemView.context)
                    .load(storiesItem.icon)
                    .circleCrop()
                    .into(it)
            }
            // This name matches the one passed to onPhotoTransition, so code 42 gives image_42.
            accent?.transitionName = "image_" + storiesItem.code
            frame?.background = if (storiesItem.viewed()) unselectedBorderRes else selectedBorderRes

            // Each bind installs a new listener, so the captured storiesItem belongs to the row's
            // current item.
            itemView.setOnTouchListener(object : View.OnTouchListener {

                private val clickThresholdMs = 200
                private var pressTime: Long = 0

                override fun onTouch(view: View?, event: MotionEvent): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            pressTime = Calendar.getInstance().timeInMillis
                            animateScaleIn()
                        }

                        MotionEvent.ACTION_UP -> {
                            animateScaleOut()
                            // A press counts as a tap only when it is shorter than 200 ms. A press
                            // at 1000 released at 1150 gives 150 and fires the callback, while a
                            // delta of 250 does not.
                            val delta = Calendar.getInstance().timeInMillis - pressTime
                            if (delta < clickThresholdMs) onSectionClickListener.onPhotoTransition(
                                absoluteAdapterPosition, image,
                                storiesItem.icon,
                                "image_" + storiesItem.code
                            )
                        }

                        // A cancelled gesture only undoes the shrink and never fires the callback.
                        MotionEvent.ACTION_CANCEL -> {
                            animateScaleOut()
                        }
                    }

                    // Consuming every event keeps the UP and CANCEL events coming here and stops
                    // the view's own click handling from running.
                    return true
                }
            })
        }

    }
}
