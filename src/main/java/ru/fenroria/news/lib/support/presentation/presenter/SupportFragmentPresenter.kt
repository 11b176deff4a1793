/*
 * Drives the support feedback form. On first attach it loads the form saved under SUPPORT, may
 * fill the contact with the profile email, and passes the form to the view. sendFeedback uses a
 * regex to route the contact to the phone or e-mail field, sends a SupportRequest through the
 * interactor and tells the view whether it worked, posting FeedbackSentEvent on success. The
 * sending flag rejects a new submit while one is pending.
 */
package ru.fenroria.news.lib.support.presentation.presenter

import java.util.regex.Pattern
import moxy.InjectViewState
import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.support.presentation.view.SupportFragmentView
import unnamed.FeedbackSentEvent
import unnamed.EventBus
import unnamed.FormData
import unnamed.FormStorage
import unnamed.FormType
import unnamed.ProfileFacade
import unnamed.Router
import unnamed.SendFeedbackInteractor
import unnamed.SupportRequest

@InjectViewState
class SupportFragmentPresenter(
    private val router: Router,
    private val formStorage: FormStorage,
    private val sendFeedbackInteractor: SendFeedbackInteractor,
    private val profileFacade: ProfileFacade
) : BasePresenter<SupportFragmentView>() {

    private var formData: FormData? = null

    fun handleBackPressed(): Boolean {
        router.back()
        return true
    }

    var sending: Boolean = false
        private set

    fun sendFeedback(data: FormData) {
        if (sending) {
            return
        }

        sending = true

        // The contact goes to the phone field if it looks like a phone number, otherwise to the e-mail field
        val contains = phonePattern.matcher(data.contact).matches()
        var phone = ""
        var mail = ""
        if (contains) {
            phone = data.contact
        } else {
            mail = data.contact
        }

        // Only the sender name is sent here, without the surname.
        val request = SupportRequest(
            data.getSenderName(),
            phone,
            mail,
            data.message
        )

        val disposable = sendFeedbackInteractor.execute(request)
            .subscribe(
                {
                    sending = false
                    if (it) {
                        viewState.onAddSucceeded()
                        EventBus.post(FeedbackSentEvent())
                    } else
                        viewState.onAddFailed()
                },
                {
                    sending = false
                    viewState.onAddFailed()
                })
        addToComposite(disposable)
    }

    @Suppress("unused")
    fun saveFormData(formData: FormData) {
        this.formData = formData
        formStorage.save(FormType.SUPPORT, formData)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        this.formData = formStorage.load(FormType.SUPPORT)
        val disposable = profileFacade.getProfile(false)
            .subscribe({
                // The email is copied only for an unauthorized profile whose saved contact is
                // empty; a failed profile load shows the stored form as is.
                if (!it.isAuthorized && formData!!.contact.isEmpty())
                    formData!!.contact = it.email

                viewState.initForm(formData!!)
            }, {
                viewState.initForm(formData!!)
            })
        addToComposite(disposable)
    }

    /**
     * matches() needs the whole contact to fit: an optional +code, an optional bracketed code,
     * then at least three characters that start and end with a digit, so "12" goes to mail.
     */
    private val phonePattern = Pattern.compile(
        "(\\+[0-9]+[\\- \\.]*)?"
                + "(\\([0-9]+\\)[\\- \\.]*)?"
                + "([0-9][0-9\\- \\.]+[0-9])"
    )
}
