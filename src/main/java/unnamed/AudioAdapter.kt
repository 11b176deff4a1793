/*
 * Binds AudioItem entries in a mixed RecyclerView list to audio rows, showing cover, description,
 * author and remaining time. Each AudioViewHolder registers itself with audioController for its
 * item's url through attach. The controller then pushes play-state icons and progress back through
 * the Listener callbacks. Play taps and seek-bar releases are forwarded to the controller by url,
 * and recycle stops playback for the last bound url.
 */
package unnamed

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import java.util.concurrent.TimeUnit
import ru.fenroria.news.lib.news.R
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class AudioAdapter(
    private val audioController: AudioController,
    private val glide: RequestManager
) : AdapterDelegate<List<Any?>>() {
    /**
     * Claims only positions holding an AudioItem, so other item types are left to other delegates.
     */
    override fun isForViewType(items: List<Any?>, position: Int): Boolean {
        return items[position] is AudioItem
    }

    /**
     * Payloads are ignored, so every bind redoes the full setup. The casts hold because
     * isForViewType already matched an AudioItem.
     */
    override fun onBindViewHolder(
        items: List<Any?>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        (holder as AudioViewHolder).bind(items[position] as AudioItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.details_audio_item)
        return AudioViewHolder(view)
    }

    /**
     * Inner so it can reach the adapter's audioController and glide.
     */
    inner class AudioViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        AudioController.Listener, Recyclable {

        /**
         * Views are looked up as nullable, and every use below goes through a safe call, so a
         * layout lacking one still binds.
         */
        private val description: TextView? = itemView.findViewById(R.id.description)
        private val author: TextView? = itemView.findViewById(R.id.author)
        private val duration: TextView? = itemView.findViewById(R.id.duration)
        private val playButton: ImageView? = itemView.findViewById(R.id.audioButton)
        private val photo: ImageView? = itemView.findViewById(R.id.audioPhoto)

        /**
         * Kept so recycle knows which url to stop; if nothing was bound, an empty string is
         * passed.
         */
        private var audioItem: AudioItem? = null
        private val seekBar: SeekBar? = itemView.findViewById(R.id.seekBar)

        fun bind(audioItem: AudioItem) {
            this.audioItem = audioItem
            this.loadCover(audioItem, audioItem.photoItem)
            this.description?.text = audioItem.description
            this.author?.text = audioItem.author
            // Resets the time text to the zero_hours string, or to empty when no context is
            // reachable, until the first progress report.
            this.duration?.text = duration?.context?.resources?.getString(R.string.zero_hours) ?: ""
            this.playButton?.setOnClickListener { onPlayClicked(audioItem, it) }
            this.setupSeekBar(audioItem)
            // Comes after the views are set up, so the controller's callbacks update views that
            // already show this item.
            audioController.attach(audioItem.url, this)
        }

        override fun recycle() {
            audioController.stop(audioItem?.url ?: "")
        }

        private fun onPlayClicked(audioItem: AudioItem, it: View?) {
            audioController.play(audioItem.url)
        }

        private fun loadCover(audioItem: AudioItem, photoItem: ImageAttachment?) {
            // The !! below relies on bind passing audioItem.photoItem as photoItem.
            if (audioItem.photoItem != null) {
                // Falls back to 0 when the view or its params are missing.
                val paramsWidth = photo?.layoutParams?.width ?: 0
                val urlWithTokens = ImageUrlParams(
                    photoItem!!.url,
                    photoItem.width,
                    photoItem.height,
                    paramsWidth
                )
                val url = ImageUrlDateUtils.replaceSizeToken(urlWithTokens)
                loadPhoto(url)
            } else {
                // A tablet gets the 48 placeholder icon and other devices get the 24 one.
                if (itemView.context.isTablet())
                    this.photo?.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.ic_audio_player_none_48
                        )
                    )
                else this.photo?.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.ic_audio_player_none_24
                    )
                )

            }
        }

        private fun setupSeekBar(audioItem: AudioItem) {
            // Stays disabled until onProgress enables it, so seeking is blocked until the
            // controller reports a length.
            seekBar?.isEnabled = false
            // A fresh listener per bind captures this item, so seeks go to its url.
            seekBar?.setOnSeekBarChangeListener(AudioSeekListener(audioItem))
        }

        private fun loadPhoto(url: String) {
            val options = RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate()
            // Nothing is requested when the photo view is absent.
            this.photo?.let { glide.load(Uri.parse(url)).apply(options).into(it) }
        }

        override fun onStateChanged(state: PlayPauseIcon) {
            playButton?.setImageDrawable(ContextCompat.getDrawable(itemView.context, state.drawableRes))
        }

        override fun onProgress(progress: Int, length: Int) {
            // Max and progress share the units of length; below they are treated as milliseconds.
            seekBar?.isEnabled = true
            seekBar?.max = length
            seekBar?.progress = progress
            // Remaining time shown as minutes and zero-padded seconds
            val diff = length.toLong() - progress
            val mins = TimeUnit.MILLISECONDS.toMinutes(diff)
            val secs = TimeUnit.MILLISECONDS.toSeconds(diff) - 60 * mins
            duration?.text = itemView.context.getString(
                R.string.audio_duration,
                mins,
                String.format("%02d", secs)
            )
        }

        /**
         * Inner so it can reach audioController.
         */
        inner class AudioSeekListener(
            private val audioItem: AudioItem
        ) : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            /**
             * Seeks only on release, using the bar's final progress, rather than on every drag
             * step.
             */
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                audioController.seek(audioItem.url, seekBar.progress)
            }

        }
    }
}
