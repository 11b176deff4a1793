/*
 * Wires a profile edit form's views to caller-supplied callbacks: an avatar with edit and remove
 * buttons, username and about fields, a sex spinner and a birthday row. The constructor looks up
 * the views and attaches listeners. bindProfile then pushes a Profile into them, and the updating
 * flag keeps the watchers from reporting those programmatic changes as edits. Avatar picking goes
 * through the MediaProvider: setupMediaProvider registers its listeners and restores its bundle,
 * saveState writes that bundle under the same key, and permission results and picked URIs are
 * forwarded to it. User edits come back only as strings or spinner positions through the listener
 * lambdas, and error messages are set and cleared on the text layouts.
 */
package unnamed

import android.app.DatePickerDialog
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.util.Calendar
import ru.fenroria.news.lib.profile.R

class AvatarFormView(private val view: View,
                     private val mediaProvider: MediaProvider,
                     private val birthdayListener: (String) -> Unit,
                     private val sexListener: (Int) -> Unit,
                     private val avatarDeleteListener: () -> Unit,
                     private val avatarChangeListener: (String) -> Unit,
                     private val onUsernameChangeListener: (String) -> Unit,
                     private val onAboutChangeListener: (String) -> Unit,
                     private val showError: (Int) -> Unit) {

    private val avatar: ImageView? = view.findViewById(R.id.avatar)
    /**
     * These views are looked up by the init helpers. Each stays null if the layout lacks its id,
     * and every use goes through ?., so a missing view is silently skipped.
     */
    private var ageContainer: LinearLayout? = null
    private var ageText: TextView? = null
    private var sexSpinner: Spinner? = null
    private var usernameField: TextInputEditText? = null
    private var usernameLayout: TextInputLayout? = null
    private var aboutField: TextInputEditText? = null
    private var aboutLayout: TextInputLayout? = null
    private var removeButton: ImageView? = null
    private var editButton: ImageView? = null
    /**
     * True only while bindProfile runs; the text watchers and spinner listener check it so values
     * written by binding are not passed back to the listeners as user edits.
     */
    private var updating = false

    /**
     * Runs after the property initializers above, so avatar is already found and updating is
     * false; each helper fills its own view fields before attaching listeners to them.
     */
    init {
        initUsernameField()
        initAvatarButtons()
        initSexSpinner()
        initAboutField()
    }

    /**
     * When userPickedPicture is non-null it takes priority over the profile's avatar URL. updating
     * wraps all five steps, so watcher callbacks triggered while they run are ignored.
     */
    fun bindProfile(userProfile: Profile, userPickedPicture: String?) {
        updating = true
        setUsername(userProfile.username)
        bindAvatar(userProfile, userPickedPicture)
        bindSex(userProfile.gender)
        bindBirthday(userProfile.birthday)
        setAboutText(userProfile.about)
        updating = false
    }

    /**
     * Call before the picker is used. The path listener forwards a picked image only when it names
     * an existing file, and errors go straight to showError. A bundle saved under
     * "mediaProviderState" by saveState is handed back to the provider, and a null state skips
     * restoring.
     */
    fun setupMediaProvider(sharedInstanceState: Bundle?) {
        mediaProvider.setImagePathListener(object : StringCallback {
            override fun accept(value: String?) {
                if (isExistingFile(value)) {
                    avatarChangeListener.invoke(value!!)
                }
            }
        })
        mediaProvider.setErrorListener(object : IntCallback {
            override fun accept(value: Int) {
                showError(value)
            }
        })
        mediaProvider.setDialogItemLayout(R.layout.dialog_item_material)
        sharedInstanceState?.let { savedInstanceState ->
            mediaProvider.restoreState(savedInstanceState.getBundle("mediaProviderState"))
        }
    }

    fun setMediaEnabled(enabled: Boolean) {
        mediaProvider.setEnabled(enabled)
    }

    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        mediaProvider.onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Any exception from the provider leaves outState without the entry, so a later restore finds
     * no bundle under the key and passes null to restoreState.
     */
    fun saveState(outState: Bundle) {
        try {
            outState.putBundle("mediaProviderState", mediaProvider.saveState())
        } catch (ignored: Exception) { }
    }

    fun setAvatarUri(uri: Uri) {
        this.mediaProvider.handleImageUri(uri)
    }

    /**
     * The error stays until the user edits the field or the field loses focus; both reset it to an
     * empty string.
     */
    fun showAboutLimitError() {
        aboutLayout?.error = view.resources.getString(R.string.about_limit_exceeded)
    }

    fun showUsernameLimitError() {
        usernameLayout?.error = view.resources.getString(R.string.enter_more_symbols)
    }

    private fun bindAvatar(profile: Profile, pickedAvatarFile: String?) {
        removeButton?.let {
            // The delete button shows whenever there is something to delete: a saved avatar URL or
            // a freshly picked file.
            val shouldShowDelete = profile.avatarUrl.isNotEmpty() || pickedAvatarFile != null
            ViewUtils.setVisible(it, shouldShowDelete)
        }

        when {
            // Priority is the picked file, then the saved URL, then the gender default. If loading
            // the picked file throws, the gender default is shown instead.
            pickedAvatarFile != null -> {
                try {
                    loadAvatarFile(File(pickedAvatarFile))
                } catch (e: Exception) {
                    loadAvatarResource(ResourceUtils.getDefaultAvatar(profile.gender))
                }
            } else -> {
                if (profile.avatarUrl.isEmpty()) {
                    loadAvatarResource(ResourceUtils.getDefaultAvatar(profile.gender))
                } else {
                    loadAvatarUri(profile.avatarUrl)
                }
            }
        }

        // Replaces the listeners set in initAvatarButtons with ones that do the same: delete
        // notifies avatarDeleteListener, and edit opens the media picker.
        removeButton?.setOnClickListener(::onAvatarDeleteClicked)
        editButton?.setOnClickListener(::onAvatarEditClicked)
    }

    private fun bindBirthday(date: String) {
        ageContainer = view.findViewById(R.id.ageContainer)
        ageText?.let { it.text = when {
            date.isNotEmpty() -> reformatDate(date, dateLongFormat, false, isoDateFormat)
            else -> view.resources.getString(R.string.unknown)
        }
        }

        // An empty date opens the picker on today; otherwise it opens on the parsed ISO date. The
        // calendar is captured per bind, so a new birthday reaches the picker only after
        // bindProfile runs again.
        val calendar = when {
            date.isNotEmpty() -> parseCalendar(date, isoDateFormat)
            else -> Calendar.getInstance()
        }

        ageContainer?.setOnClickListener { onBirthdayClicked(calendar, it) }
    }

    private fun bindSex(gender: Gender) {
        // Positions must match the order of R.array.sex, and sexListener receives the raw
        // position, so callers map it back with the same order. For example, FEMALE selects 1, and
        // any other value selects 2.
        val pos = when (gender) {
            Gender.MALE -> 0
            Gender.FEMALE -> 1
            else -> 2
        }
        // Passing false turns off the selection animation.
        sexSpinner?.setSelection(pos, false)
    }

    private fun initUsernameField() {
        usernameField = view.findViewById(R.id.field_username)
        usernameLayout = view.findViewById(R.id.username)
        usernameField?.setOnFocusChangeListener(::onUsernameFocusChanged)
        usernameField?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) { }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }

            // With updating false this is user typing: it forwards the full text and clears any
            // error shown earlier.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!updating) {
                    onUsernameChangeListener.invoke(s.toString())
                    usernameLayout?.error = ""
                }
            }
        })
    }

    /**
     * Null yields false without touching the file system.
     */
    private fun isExistingFile(s: String?): Boolean {
        return File(s ?: return false).exists()
    }

    private fun initAboutField() {
        aboutField = view.findViewById(R.id.field_aboutText)
        aboutLayout = view.findViewById(R.id.aboutText)
        aboutField?.setOnFocusChangeListener(::onAboutFocusChanged)
        aboutField?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) { }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!updating) {
                    onAboutChangeListener.invoke(s.toString())
                    aboutLayout?.error = ""
                }
            }
        })
    }

    /**
     * Skips setText when the text already matches, so rebinding does not reset the field's text
     * and cursor.
     */
    private fun setUsername(username: String) {
        if (username != usernameField?.text.toString()) {
            usernameField?.setText(username)
        }
    }

    /**
     * An empty about text never overwrites the field, so text already in it stays after binding a
     * profile with no about.
     */
    private fun setAboutText(text: String) {
        if (text.isNotEmpty()) {
            if (text != aboutField?.text.toString()) {
                aboutField?.setText(text)
            }
        }
    }

    private fun initSexSpinner() {
        sexSpinner = view.findViewById(R.id.sexSpinner)
        val adapter = ArrayAdapter.createFromResource(view.context, R.array.sex,
            android.R.layout.simple_spinner_item)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        sexSpinner?.adapter = adapter

        sexSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (!updating) {
                    sexListener(position)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }
    }

    private fun initAvatarButtons() {
        removeButton = view.findViewById(R.id.removeButton)
        editButton = view.findViewById(R.id.editButton)

        val deleteClicked = fun (v: View) = onRemoveClicked(v)
        val editClicked = fun (v: View) = onEditClicked(v)

        removeButton?.setOnClickListener(deleteClicked)
        editButton?.setOnClickListener(editClicked)
    }

    private fun onAvatarDeleteClicked(view: View) {
        avatarDeleteListener()
    }

    private fun onAvatarEditClicked(view: View) {
        mediaProvider.showPicker()
    }

    private fun onRemoveClicked(view: View) {
        avatarDeleteListener()
    }

    private fun onEditClicked(view: View) {
        mediaProvider.showPicker()
    }

    private fun onUsernameFocusChanged(view: View, focus: Boolean) {
        if (!focus) {
            usernameLayout?.error = ""
        }
    }

    private fun onAboutFocusChanged(view: View, focus: Boolean) {
        if (!focus) {
            aboutLayout?.error = ""
        }
    }

    private fun loadAvatarResource(image: Int) {
        avatar?.let { com.bumptech.glide.Glide.with(view).load(image).apply(circleOptions).into(it) }
    }

    private fun loadAvatarFile(image: File) {
        avatar?.let { com.bumptech.glide.Glide.with(view).load(image).apply(circleOptions).into(it) }
    }

    private fun loadAvatarUri(image: String) {
        avatar?.let { com.bumptech.glide.Glide.with(view).load(Uri.parse(image)).apply(circleOptions).into(it) }
    }

    /**
     * Built anew on each access; every avatar load applies the defaults, default disk caching and
     * a circular crop.
     */
    private val circleOptions: ImageOptions
        get() = ImageOptions().applyDefaults().diskCacheStrategy(CacheStrategy.DEFAULT).circleCrop()

    private fun onBirthdayClicked(calendar: Calendar?, view: View) {
        showBirthdayPicker(calendar!!)
    }

    private fun showBirthdayPicker(calendar: Calendar) {
        val dialog = DatePickerDialog(
                view.context,
                R.style.DatePickerStyle,
                DatePickerDialog.OnDateSetListener { picker, y1, m1, d1 -> onDateSet(picker, y1, m1, d1) },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE))

        dialog.datePicker.getTouchables().get(0).performClick()
        // Max is now. Min is January 1 (Calendar months are zero-based, so 0) of the year 100
        // years back: picking in year Y allows dates from Y-100-01-01 on.
        val now = Calendar.getInstance()
        dialog.datePicker.maxDate = now.time.time
        now.set(now.get(Calendar.YEAR) - 100, 0, 1)
        dialog.datePicker.minDate = now.time.time
        dialog.show()
    }

    /**
     * DatePicker months are zero-based, hence month + 1, and month and day are zero-padded to two
     * digits. So year 1990, month 2, day 5 gives "1990-03-05".
     */
    private fun onDateSet(datePicker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        val formattedDate = StringBuilder()
                .append(year)
                .append("-")
                .append(if (month + 1 < 10) "0" + (month + 1) else month + 1)
                .append("-")
                .append(if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth)
                .toString()
        birthdayListener.invoke(formattedDate)
    }
}
