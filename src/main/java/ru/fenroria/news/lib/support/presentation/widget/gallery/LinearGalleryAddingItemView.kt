/*
 * Grid cell holding a single button that forwards clicks to an OnAddClickListener. It is never
 * draggable or removable and ignores save, restore, drag and selection calls. Its background and
 * text appearance come from the LinearGalleryNewItem attributes, read from XML in init and again
 * whenever setStyle is called with a style resource.
 */
package ru.fenroria.news.lib.support.presentation.widget.gallery

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import ru.fenroria.news.lib.support.R

class LinearGalleryAddingItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : GridCell(context, attrs, defStyle) {

    private lateinit var button: TextView
    private var addClickListener: OnAddClickListener? = null

    init {
        // initViews must run before applyStyle, because applyStyle writes to the lateinit button.
        initViews()
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LinearGalleryNewItem)
        applyStyle(typedArray)
    }

    private fun applyStyle(typedArray: TypedArray) {
        if (typedArray.hasValue(R.styleable.LinearGalleryNewItem_lgni_background)) {
            val resId = typedArray.getResourceId(R.styleable.LinearGalleryNewItem_lgni_background, 0)
            // A background given as a plain color has no resource id, so getResourceId returns 0
            // and the value is read as a color instead.
            if (resId == 0) {
                button.setBackgroundColor(typedArray.getColor(R.styleable.LinearGalleryNewItem_lgni_background, 0))
            } else {
                button.setBackgroundResource(resId)
            }
        }
        if (typedArray.hasValue(R.styleable.LinearGalleryNewItem_lgni_textAppearance)) {
            val appearanceId = typedArray.getResourceId(R.styleable.LinearGalleryNewItem_lgni_textAppearance, 0)
            setTextAppearance(button, context, appearanceId)
        }
        // applyStyle recycles the array it is given, so callers must not use it afterwards.
        typedArray.recycle()
    }

    private fun initViews() {
        LayoutInflater.from(context)
                .inflate(R.layout.gallery_new_item, this, true)
        button = findViewById<View>(R.id.button) as TextView
        button.setOnClickListener(AddClickHandler())
    }

    override val isDraggable: Boolean
        get() = false

    override val isRemovable: Boolean
        get() = false

    override fun saveState() {
    }

    override fun restoreState() {
    }

    override fun onDragEntered(view: GridCell) {
    }

    override fun onDragExited(view: GridCell) {
    }

    fun setButtonText(resId: Int) {
        button.setText(resId)
    }

    fun setButtonText(text: String) {
        button.text = text
    }

    fun setOnAddClickListener(listener: OnAddClickListener?) {
        this.addClickListener = listener
    }

    override fun setSelection(resId: Int) = Unit

    fun setStyle(context: Context, styleId: Int) {
        val typedArray = context.obtainStyledAttributes(styleId, R.styleable.LinearGalleryNewItem)
        applyStyle(typedArray)
    }

    fun setTextAppearance(view: TextView?, context: Context?, resId: Int) {
        view?.setTextAppearance(
                resId)
    }

    interface OnAddClickListener {
        fun onClick()
    }

    private inner class AddClickHandler : OnClickListener {
        override fun onClick(view: View) {
            // The listener is read at click time, so one set after the handler was attached still
            // receives clicks; with none set, the click does nothing.
            val listener = addClickListener
            listener?.onClick()
        }
    }
}
