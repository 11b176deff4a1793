/*
 * Drives the send-news form. On first attach it loads the form saved under SEND_NEWS, may fill the
 * contact with the profile email, and passes the form to the view. sendNews builds a request from
 * the form and the article and section ids, runs it through the interactor and tells the view
 * whether it worked, posting NewsSentEvent on success. Each subscription is added to the
 * presenter's composite.
 */
package ru.fenroria.news.lib.support.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.support.presentation.view.SupportFragmentView
import unnamed.EventBus
import unnamed.FormData
import unnamed.FormStorage
import unnamed.FormType
import unnamed.NewsSentEvent
import unnamed.ProfileFacade
import unnamed.Router
import unnamed.SendNewsInteractor
import unnamed.SendNewsRequest

@InjectViewState
class SendNewsFragmentPresenter(
    private val router: Router,
    private val formStorage: FormStorage,
    private val sendNewsInteractor: SendNewsInteractor,
    private val profileFacade: ProfileFacade
) : BasePresenter<SupportFragmentView>() {

    private var formData: FormData? = null

    fun handleBackPressed(): Boolean {
        router.back()
        return true
    }

    /**
     * Set before a request starts and cleared in both callbacks, so taps made while a send is
     * pending are ignored.
     */
    var sending: Boolean = false
        private set

    fun sendNews(data: FormData, articleId: Int?, sectionId: Long?, subSectionId: Long?) {
        if (sending) {
            return
        }

        sending = true
        // The name field is the surname, a space, then the name; for example, surname "A" and name
        // "B" give "A B".
        val request = SendNewsRequest(
            "${data.getSenderSurname()} ${data.getSenderName()}",
            data.contact,
            data.message,
            articleId,
            sectionId,
            subSectionId
        )

        val disposable = sendNewsInteractor.execute(request)
            .subscribe(
                {
                    sending = false
                    if (it) {
                        viewState.onAddSucceeded()
                        EventBus.post(NewsSentEvent())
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
        formStorage.save(FormType.SEND_NEWS, formData)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The form must be loaded before the profile callbacks run, since both of them dereference
        // formData with !!.
        this.formData = formStorage.load(FormType.SEND_NEWS)
        val disposable = profileFacade.getProfile(false)
            .subscribe({
                // The email is copied only for an unauthorized profile whose saved contact is
                // empty, so a contact the user typed is kept.
                if (!it.isAuthorized && formData!!.contact.isEmpty())
                    formData!!.contact = it.email

                viewState.initForm(formData!!)
            }, {
                // If the profile fails to load, the stored form is shown unchanged.
                viewState.initForm(formData!!)
            })
        addToComposite(disposable)
    }
}
