/*
 * Base screen for photo feedback forms. onAttach takes the router from the parent fragment, or
 * else from the activity. onViewCreated wires the toolbar, the FeedbackView and its photo gallery,
 * and the send button submits through the form, which hands its data to submitFeedback. Photos
 * come from the system picker and reach the gallery through onActivityResult. Subclasses supply
 * the title, the sending, the errors and the up/back handling. They can read, restore or reset the
 * form through the public helpers, which do nothing while no view exists.
 */
package ru.fenroria.news.lib.support.presentation.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.fenroria.news.lib.support.R
import ru.fenroria.news.lib.support.presentation.widget.FeedbackView
import ru.fenroria.news.lib.support.presentation.widget.gallery.LinearGalleryAddingItemView
import ru.fenroria.news.lib.support.presentation.widget.gallery.SimpleGalleryAddingItem
import unnamed.BackNavigable
import unnamed.BaseFragment
import unnamed.FeedbackFormData
import unnamed.FormStorage
import unnamed.NavigationProvider
import unnamed.AttachedPhotoItem
import unnamed.Router

/**
 * A feedback form with photos (support, news to the editors): the contact, the text and the
 * attached photos, a send button, and the tab's router. Subclasses send the form and show the
 * result.
 */
abstract class PhotoFeedbackFragment : BaseFragment(), BackNavigable {

    /** The router of the tab the screen is shown in (from its container). */
    lateinit var router: Router

    lateinit var formStorage: FormStorage

    /**
     * Null outside the view's lifetime, so subclasses must check it before use.
     */
    protected var swipeRefreshLayout: SwipeRefreshLayout? = null

    private var feedbackView: FeedbackView? = null

    abstract val toolbarTitle: String

    /** Sends the validated form. */
    abstract fun submitFeedback(data: FeedbackFormData)

    abstract fun showError(string: String)

    /** Up or back: true when handled. */
    abstract fun onNavigateUp(): Boolean

    abstract fun canSubmit(): Boolean

    override fun getLayoutRes(): Int = R.layout.fragment_photo_feedback

    override fun onAttach(context: Context) {
        // A parent fragment that provides navigation wins over the activity. If neither does,
        // router stays uninitialized and reading it throws.
        super.onAttach(context)
        (parentFragment as? NavigationProvider ?: context as? NavigationProvider)?.let { router = it.getRouter() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.title = toolbarTitle
        (activity as? AppCompatActivity)?.let {
            it.setSupportActionBar(toolbar)
            it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
        val form = view.findViewById<FeedbackView>(R.id.feedbackView)!!
        feedbackView = form
        // Form submission ends here: FeedbackView calls execute, and the data goes to the
        // subclass's submitFeedback.
        form.postFeedbackExecutor = object : FeedbackView.PostFeedbackExecutor {
            override fun execute(data: FeedbackFormData) = submitFeedback(data)
        }
        form.gallery.init()
        form.gallery.addCell(
            SimpleGalleryAddingItem(MAX_PHOTOS, getString(R.string.feedback_add_photo), object : LinearGalleryAddingItemView.OnAddClickListener {
                override fun onClick() = pickPhoto()
            })
        )
        // The send button goes through form.submit rather than submitFeedback, so the form's own
        // checks run first.
        view.findViewById<View>(R.id.sendButton)!!.setOnClickListener { form.submit() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that the helpers called later find null and do nothing.
        feedbackView = null
        swipeRefreshLayout = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) onNavigateUp() else super.onOptionsItemSelected(item)

    override fun onBackPressed(): Boolean = onNavigateUp()

    /** Shows the form as it was saved. */
    fun restoreFeedbackData(formData: FeedbackFormData) {
        feedbackView?.feedbackData = formData
    }

    /** Empties the form (after it was sent). */
    fun resetFeedback() {
        feedbackView?.reset()
    }

    /** The form as the user filled it. */
    fun collectFeedbackData(): FeedbackFormData = feedbackView?.feedbackData ?: FeedbackFormData()

    fun showMessage(message: String, success: Boolean) {
        // Failures stay on screen longer: LENGTH_LONG instead of LENGTH_SHORT.
        Toast.makeText(requireContext(), message, if (success) Toast.LENGTH_SHORT else Toast.LENGTH_LONG).show()
    }

    private fun pickPhoto() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        startActivityForResult(Intent.createChooser(intent, getString(R.string.feedback_add_photo)), REQUEST_PHOTO)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Cancelled picks and results of other requests add nothing. The returned URI is stored in
        // the gallery as a string.
        if (requestCode == REQUEST_PHOTO && resultCode == Activity.RESULT_OK && uri != null) {
            feedbackView?.gallery?.addItem(AttachedPhotoItem(uri.toString()))
        }
    }

    companion object {
        /**
         * Request code of the picker; results carrying other codes are ignored here.
         */
        private const val REQUEST_PHOTO = 701
        /**
         * Passed to the gallery's add cell as its limit.
         */
        private const val MAX_PHOTOS = 5
    }
}
