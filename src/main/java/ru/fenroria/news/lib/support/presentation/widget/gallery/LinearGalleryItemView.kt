/*
 * Grid cell that shows one GalleryItem's image together with an overlay, a remove button and a
 * ProgressWheel, which is fed through RecoverySystem.ProgressListener. Image drawing is deferred:
 * setGalleryItem draws at once only when the image view already has a size. Otherwise it sets a
 * flag that onLayout consumes. For dragging, saveState, restoreState, onDragEntered and
 * onDragExited switch cells between normal content and the drag source or target backgrounds
 * through setSelection, where 0 means normal. Styling comes from the LinearGalleryItem attributes
 * in init and from setStyle.
 */
package ru.fenroria.news.lib.support.presentation.widget.gallery

import android.content.Context
import android.content.res.TypedArray
import android.os.RecoverySystem
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import ru.fenroria.news.lib.support.R
import ru.fenroria.news.lib.support.presentation.widget.ProgressWheel
import unnamed.GalleryItem

class LinearGalleryItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : GridCell(context, attrs), RecoverySystem.ProgressListener {

    private lateinit var imageView: ImageView
    private lateinit var overlay: ImageView
    private lateinit var progressWheel: ProgressWheel
    /**
     * setOnRemoveButtonClickListener must be called before the remove button can be clicked, since
     * the click handler reads this lateinit field.
     */
    private lateinit var removeClickListener: RemoveClickListener
    private lateinit var removeView: ImageView
    /**
     * Both are resource ids from the style and stay 0 when the attribute is absent, which
     * setSelection treats as the normal look.
     */
    private var dragSourceBackground: Int = 0
    private var dragTargetBackground: Int = 0
    /**
     * -1 means no saved value is pending. The field starts at 0, which equals View.VISIBLE, so a
     * restore without an earlier save makes the overlay visible.
     */
    private var savedOverlayVisibility: Int = 0
    /**
     * Set when an item arrives before the image view has a size; cleared in onLayout once the
     * image has been shown.
     */
    private var needsGalleryUpdate: Boolean = false

    init {
        initViews()
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LinearGalleryItem)
        applyStyle(typedArray)
    }

    private fun applyStyle(typedArray: TypedArray) {
        if (typedArray.hasValue(R.styleable.LinearGalleryItem_lgi_progressStyle)) {
            val styleId = typedArray.getResourceId(R.styleable.LinearGalleryItem_lgi_progressStyle, 0)
            progressWheel.setStyle(context, styleId)
        }

        if (typedArray.hasValue(R.styleable.LinearGalleryItem_lgi_removeImage)) {
            val resId = typedArray.getResourceId(R.styleable.LinearGalleryItem_lgi_removeImage, 0)
            removeView.setImageResource(resId)
        }

        if (typedArray.hasValue(R.styleable.LinearGalleryItem_lgi_imageBackground)) {
            val resId = typedArray.getResourceId(R.styleable.LinearGalleryItem_lgi_imageBackground, 0)
            if (resId == 0) {
                imageView.setBackgroundColor(typedArray.getColor(R.styleable.LinearGalleryItem_lgi_imageBackground, 0))
            } else {
                imageView.setBackgroundResource(resId)
            }
        }

        if (typedArray.hasValue(R.styleable.LinearGalleryItem_lgi_image)) {
            val resId = typedArray.getResourceId(R.styleable.LinearGalleryItem_lgi_image, 0)
            imageView.setImageResource(resId)
        }

        if (typedArray.hasValue(R.styleable.LinearGalleryItem_lgi_dragSourceBackground)) {
            dragSourceBackground = typedArray.getResourceId(R.styleable.LinearGalleryItem_lgi_dragSourceBackground, 0)
        }

        if (typedArray.hasValue(R.styleable.LinearGalleryItem_lgi_dragTargetBackground)) {
            dragTargetBackground = typedArray.getResourceId(R.styleable.LinearGalleryItem_lgi_dragTargetBackground, 0)
        }
        typedArray.recycle()
    }

    private fun updateProgressSize(width: Int, height: Int) {
        // Example: for a 200x160 cell, min is 160, 160 / 4 = 40, and 40 * 3 = 120 px, giving a rim
        // and bar of 12 px. Dividing before multiplying rounds the spinner down to a multiple of
        // 3.
        val spinnerSize = Math.min(width, height) / 4 * 3
        val layoutParams = progressWheel.layoutParams

        // Only WRAP_CONTENT sizes are replaced; explicit sizes from the layout are kept.
        if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            layoutParams.width = spinnerSize
        }
        if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            layoutParams.height = spinnerSize
        }


        val rimWidth = spinnerSize / 10
        progressWheel.setRimWidth(rimWidth)
        progressWheel.setBarWidth(rimWidth)
    }

    private fun initViews() {
        LayoutInflater.from(context)
                .inflate(R.layout.gallery_item, this, true)
        imageView = findViewById<View>(R.id.image) as ImageView
        overlay = findViewById<View>(R.id.overlayImage) as ImageView
        progressWheel = findViewById<View>(R.id.progressWheel) as ProgressWheel
        removeView = findViewById<View>(R.id.remove) as ImageView
        removeView.setOnClickListener(RemoveClickHandler())
    }

    override val isDraggable: Boolean
        get() = true

    override val isRemovable: Boolean
        get() = true

    override fun saveState() {
        savedOverlayVisibility = overlay.visibility
        // Records the overlay state, then hides the content and shows the drag source background.
        setSelection(dragSourceBackground)
    }

    override fun restoreState() {
        // Resetting to -1 makes a second restore leave the overlay alone.
        if (savedOverlayVisibility != -1) {
            overlay.visibility = savedOverlayVisibility
            savedOverlayVisibility = -1
        }
        setSelection(0)
    }

    override fun onDragEntered(view: GridCell) {
        // Only draggable cells are restyled. This cell returns to normal and view takes the drag
        // target background; an adding cell is never marked as a target.
        if (view.isDraggable) {
            setSelection(0)
            view.setSelection(dragTargetBackground)
        }
    }

    override fun onDragExited(view: GridCell) {
        // Reverses onDragEntered: this cell goes back to the drag source background and view
        // returns to normal.
        if (view.isDraggable) {
            setSelection(dragSourceBackground)
            view.setSelection(0)
        }
    }

    val overlayView: ImageView
        get() = overlay

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val galleryItem = galleryItem
        // Draws on a size change or when setGalleryItem postponed drawing, so showImage always
        // gets an image view that has been laid out.
        if (galleryItem != null && (changed || needsGalleryUpdate)) {
            galleryItem.showImage(imageView, this)
            needsGalleryUpdate = false
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Sizes the progress wheel from the square size GridCell has just chosen.
        updateProgressSize(this.measuredWidth, this.measuredHeight)
    }

    override fun onProgress(progress: Int) {
        progressWheel.setProgress(progress)
    }

    override fun setGalleryItem(item: GalleryItem?) {
        super.setGalleryItem(item)
        // Before the first layout the image view has zero size, so drawing is handed to onLayout
        // through needsGalleryUpdate. A null item draws nothing on either path.
        if (imageView.height > 0 && imageView.width > 0) {
            gridGalleryItem?.let {
                it.showImage(imageView, this)
            }
        } else {
            needsGalleryUpdate = true
        }
    }

    fun setOnRemoveButtonClickListener(listener: RemoveClickListener) {
        this.removeClickListener = listener
    }

    fun setProgressVisible(visible: Boolean) {
        // GONE takes the wheel out of layout, so a new layout pass is requested.
        progressWheel.visibility = if (visible) View.VISIBLE else View.GONE
        requestLayout()
    }

    override fun setSelection(resId: Int) {
        // 0 shows the image and remove button and clears the background but leaves the overlay as
        // it is; only restoreState brings the overlay back. Any other id hides the content and
        // uses that id as the background.
        if (resId == 0) {
            imageView.visibility = View.VISIBLE
            removeView.visibility = View.VISIBLE
            setBackgroundResource(0)
        } else {
            imageView.visibility = View.INVISIBLE
            overlay.visibility = View.INVISIBLE
            removeView.visibility = View.INVISIBLE
            setBackgroundResource(resId)
        }
    }

    fun setStyle(context: Context, styleId: Int) {
        val typedArray = context.obtainStyledAttributes(styleId, R.styleable.LinearGalleryItem)
        applyStyle(typedArray)
    }

    interface RemoveClickListener {
        fun onRemoveClick(data: GalleryItem?)
    }

    private inner class RemoveClickHandler : View.OnClickListener {
        override fun onClick(v: View) {
            // Passes the cell's current item, which is null if none has been set.
            removeClickListener.onRemoveClick(gridGalleryItem)
        }
    }
}
