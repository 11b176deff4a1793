/*
 * A feedback form view: it inflates a layout with contact and description fields plus a gallery,
 * checks the fields when they lose focus and when submit() runs, and passes the trimmed values as
 * FeedbackFormData to postFeedbackExecutor. Validation shows its messages as TextInputLayout
 * errors. ErrorClearingWatcher blanks an error as soon as the user types. The watchers and the
 * hint suffix are attached when the window becomes VISIBLE and detached, with errors cleared, when
 * it becomes GONE. Error texts are saved in SavedState and restored with the view state.
 */
package ru.fenroria.news.lib.support.presentation.widget

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.textfield.TextInputLayout

import ru.fenroria.news.lib.support.R

import unnamed.FeedbackFormData

class FeedbackView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var root: LinearLayout
    lateinit var fieldContact: EditText
    lateinit var fieldDescription: EditText
    private lateinit var inputContact: TextInputLayout
    private lateinit var inputDescription: TextInputLayout
    lateinit var gallery: LinearGalleryView
    lateinit var galleryMessage: TextView
    var errorHandler: ErrorHandler?
        get() = null
        set(value) {}
    var postFeedbackExecutor: PostFeedbackExecutor? = null
    var galleryValidator: GalleryValidator? = null
    /**
     * Appends " *" to each field hint every time addWatchers runs.
     */
    private var fieldDecorator: FieldDecorator = SuffixHintDecorator(" *")

    interface ErrorHandler

    interface PostFeedbackExecutor {
        fun execute(data: FeedbackFormData)
    }

    /**
     * Created in init only after initViews, because each needs an input layout that initViews
     * assigns.
     */
    private lateinit var contactWatcher: ErrorClearingWatcher
    private lateinit var descriptionWatcher: ErrorClearingWatcher

    /**
     * initViews must come first; building the watchers earlier would read uninitialized lateinit
     * layouts and throw.
     */
    init {
        initViews(context)
        contactWatcher = ErrorClearingWatcher(inputContact)
        descriptionWatcher = ErrorClearingWatcher(inputDescription)
    }

    private fun countDigits(s: String): Int {
        // Counts every character for which Character.isDigit is true, so "+7 (912) 345-67-89"
        // gives 11.
        return s.indices.count { Character.isDigit(s[it]) }
    }

    private fun initViews(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.view_send_feedback, this)
        // The !! makes inflation fail at once if the layout lacks one of these ids.
        root = findViewById(R.id.root)!!

        fieldContact = findViewById(R.id.field_contact)!!
        fieldDescription = findViewById(R.id.field_description)!!

        inputContact = findViewById(R.id.field_contact_input)!!
        inputDescription = findViewById(R.id.field_description_input)!!

        gallery = findViewById(R.id.gallery)!!
        galleryMessage = findViewById(R.id.gallery_message)!!

        // Fields are checked only on blur (focus false), not while they are being edited.
        fieldContact.setOnFocusChangeListener { view, focussed -> onContactFocusChanged(view, focussed) }

        fieldDescription.setOnFocusChangeListener { view, focused -> onDescriptionFocusChanged(view, focused) }
    }

    private fun onContactFocusChanged(view: View, focus: Boolean) {
        if (!focus) {
            if (inputContact.editText != null) {
                // Trimming happens before validation so that the watcher's reset, triggered by
                // setText, runs before the new error is set and does not erase it.
                inputContact.editText?.setText(inputContact.editText?.text?.trim())
            }

            // An empty contact gets the empty-field error here, and validateContact accepts empty
            // input, so that message stays visible.
            validateNotEmpty(inputContact)
            validateContact(inputContact)
        }
    }

    private fun onDescriptionFocusChanged(view: View, focus: Boolean) {
        if (!focus) {
            validateNotEmpty(inputDescription)
        }
    }

    private fun removeWatchers() {
        // Errors are cleared before detaching, so no stale message remains while the window is
        // gone.
        clearErrors()
        fieldContact.removeTextChangedListener(contactWatcher)
        fieldDescription.removeTextChangedListener(descriptionWatcher)
    }

    private fun addWatchers() {
        // This runs on every VISIBLE event, but the decorator rebuilds the hint from the stored
        // original: "Email" becomes "Email *" each time, never "Email * *".
        fieldDecorator.decorate(inputContact)
        fieldDecorator.decorate(inputDescription)
        fieldContact.addTextChangedListener(contactWatcher)
        fieldDescription.addTextChangedListener(descriptionWatcher)
    }

    private fun clearError(layout: TextInputLayout) {
        // The error text is emptied and the error area disabled. The watcher only blanks the text.
        layout.error = ""
        layout.isErrorEnabled = false
    }

    private fun clearErrors() {
        clearError(inputDescription)
        clearError(inputContact)
    }

    // Accepts an empty value, an e-mail address or a phone number with 11 digits
    private fun validateContact(layout: TextInputLayout): Boolean {
        val editText = layout.editText
        val contact: CharSequence = editText?.text?.trim() ?: ""
        // A phone number must match Patterns.PHONE and also contain exactly 11 digits: "8 912 345
        // 67 89" passes, "345-67-89" fails. An e-mail passes without the digit check.
        if (editText != null
                && (
                    contact.isEmpty()
                    || Patterns.EMAIL_ADDRESS.matcher(contact).matches()
                || Patterns.PHONE.matcher(contact).matches() && countDigits(contact.toString()) == 11)) {
            return true
        } else {
            layout.error = context.getString(R.string.contact_incorrect_format)
            return false
        }
    }

    /**
     * With no galleryValidator set, the gallery counts as valid.
     */
    private fun isGalleryValid(): Boolean
            = galleryValidator?.isValid() ?: true

    private fun validateNotEmpty(layout: TextInputLayout): Boolean {
        val editText = layout.editText
        if (editText != null) {
            // The trim drops every char up to ' ' (spaces and control characters), so "   " is
            // reported as empty.
            if (TextUtils.isEmpty(editText.text.toString().trim { it <= ' ' })) {
                layout.error = context.getString(R.string.empty_field)
                return false
            }
            return true
        } else {
            return true
        }
    }

    /**
     * The getter builds a new trimmed snapshot on each read. The setter writes the values as
     * given, without trimming.
     */
    var feedbackData: FeedbackFormData
        get() = FeedbackFormData(
                fieldContact.text.toString().trim { it <= ' ' },
                fieldDescription.text.toString().trim { it <= ' ' }
        )
        set(formData) {
            fieldContact.setText(formData.contact())
            fieldDescription.setText(formData.description())
        }

    fun submit() : Boolean {
        // When no executor is set, submit still validates, and so can show errors, but returns
        // false.
        if (validate(true) && postFeedbackExecutor != null) {
            postFeedbackExecutor?.execute(feedbackData)
            return true
        } else {
            return false
        }
    }

    fun reset() {
        // Errors are cleared first, and setText then fires the watchers on already-cleared
        // layouts.
        clearErrors()
        fieldContact.setText("")
        fieldDescription.setText("")
        gallery.clear2()
        galleryMessage.visibility = View.GONE
    }

    /**
     * Every check runs, with no early exit, so all invalid fields show their errors at once. Each
     * failure ORs in its own bit: an empty description with an invalid gallery gives 0x02 or 0x10
     * = 0x12.
     */
    fun validate(nonEmptyGallery: Boolean): Boolean {
        var errors = 0

        if (!validateNotEmpty(inputDescription)) {
            errors = errors or FIELD_DESCRIPTION
        }
        if (!validateNotEmpty(inputContact)) {
            errors = errors or FIELD_CONTACT
        }
        if (!validateContact(inputContact)) {
            errors = errors or FIELD_CONTACT_FORMAT
        }
        if (!isGalleryValid()) {
            errors = errors or FIELD_GALLERY
        }

        // The gallery message is fetched only when nonEmptyGallery is true and the gallery bit is
        // set. A null message becomes "".
        if (nonEmptyGallery && errors != 0 && errors and FIELD_GALLERY == FIELD_GALLERY) {
            var message: String? = galleryValidator?.errorMessage()
            message = message ?: ""
            checkMessage(message)
        }

        return errors == 0
    }

    private fun checkMessage(message: String) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
    }

    interface GalleryValidator {
        fun isValid(): Boolean
        fun errorMessage(): String?
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // State saved by another class is passed straight to the superclass.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        // The superclass state is restored first, then only non-empty errors are put back, so
        // restoring never clears an error.
        super.onRestoreInstanceState(state.superState)

        if (!TextUtils.isEmpty(state.contactError)) {
            inputContact.error = state.contactError
        }

        if (!TextUtils.isEmpty(state.descriptionError)) {
            inputDescription.error = state.descriptionError
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Returns null without saving the errors when the superclass gives no state.
        val savedState = SavedState(super.onSaveInstanceState() ?: return null)
        val contactError = inputContact.error
        if (!TextUtils.isEmpty(contactError)) {
            savedState.contactError = contactError.toString()
        }

        val descError = inputDescription.error
        if (!TextUtils.isEmpty(descError)) {
            savedState.descriptionError = descError.toString()
        }

        return savedState
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // INVISIBLE matches neither branch, so the watchers stay attached while the view is
        // invisible.
        when(visibility) {
            View.VISIBLE -> addWatchers()
            View.GONE -> removeWatchers()
        }
    }


    class SavedState : BaseSavedState {
        private var extra: String = ""
        var contactError: String = ""
        var descriptionError: String = ""

        /**
         * The read order must match the write order in writeToParcel (extra, contactError,
         * descriptionError). A null string reads as "".
         */
        constructor(parcel: Parcel) : super(parcel) {
            extra = parcel.readString() ?: ""
            contactError = parcel.readString() ?: ""
            descriptionError = parcel.readString() ?: ""
        }

        constructor(source: Parcelable) : super(source)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)

            out.writeString(extra)
            out.writeString(contactError)
            out.writeString(descriptionError)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(`in`: Parcel): SavedState {
                    return SavedState(`in`)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    private class ErrorClearingWatcher(private val layout: TextInputLayout) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int){}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Fires on every edit, including setText, and sets the error to "" without disabling
            // the error area.
            layout.error = ""
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    interface FieldDecorator {
        fun decorate(field: TextInputLayout)
    }

    class SuffixHintDecorator(private val suffix: String) : FieldDecorator {
        // Returns the undecorated hint, remembered in a tag once the suffix was added
        private fun hintOf(layout: TextInputLayout): CharSequence? {
            var hint: CharSequence?
            if (TextUtils.isEmpty(suffix)) {
                hint = layout.hint
            } else {
                val tag = layout.getTag(normalHintTag)
                if (tag != null) {
                    hint = tag as CharSequence
                } else {
                    hint = layout.hint
                }
            }
            return hint
        }

        override fun decorate(field: TextInputLayout) {
            // Decorating is skipped when the suffix or the hint is empty, so the !! below only
            // sees a layout with a hint.
            if (!TextUtils.isEmpty(suffix) && !TextUtils.isEmpty(field.hint)) {
                val normalHint = hintOf(field)
                field.setTag(normalHintTag, normalHint)
                field.hint = normalHint!!.toString() + suffix
            }
        }

        companion object {
            private val normalHintTag = R.id.normal_hint
        }

    }

    companion object {
        /**
         * Each constant is a distinct bit, so validate can OR them together and test each one
         * separately.
         */
        private val FIELD_DESCRIPTION = 0x02
        private val FIELD_CONTACT = 0x04
        private val FIELD_CONTACT_FORMAT = 0x08
        private val FIELD_GALLERY = 0x10
    }
}
