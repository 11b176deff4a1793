/*
 * Checks two parts of the article screen under Robolectric. The first is how
 * NewsDetailsListFactory turns a NewsDetails into display rows, together with the order in which
 * DetailsPresenter calls its view. The second is how PollPresenter treats a guest and a
 * multiple-choice poll. Collaborators are java.lang.reflect.Proxy instances that answer or record
 * calls by method name, so a test sees exactly which calls the code under test made and fails on
 * any call it does not expect. The poll interactors run on Schedulers.trampoline(), so every
 * Single completes before the presenter call returns and the recording view can be checked at
 * once.
 */
package ru.fenroria.news.lib.news

import androidx.preference.PreferenceManager
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AnswerItem
import unnamed.AuthFacade
import unnamed.DetailsPresenter
import unnamed.DetailsHeaderItem
import unnamed.DisclaimerBlock
import unnamed.DividerItem
import unnamed.FooterItem
import unnamed.GetPollDataInteractor
import unnamed.LeadBlock
import unnamed.LinkedNewsBlock
import unnamed.ListParams
import unnamed.NewsContainer
import unnamed.NewsDetails
import unnamed.NewsDetailsListFactory
import unnamed.NewsLink
import unnamed.NewsRepository
import unnamed.Order
import unnamed.ParagraphItem
import unnamed.PollItem
import unnamed.PollPresenter
import unnamed.PollResult
import unnamed.PollView
import unnamed.PreferencesFacade
import unnamed.ResultListener
import unnamed.SendPollDataInteractor
import unnamed.SourceBlock
import java.lang.reflect.Proxy

/** The rules the article screen rests on: how an article becomes its rows, and how a poll behaves. */
@RunWith(RobolectricTestRunner::class)
class ArticleRulesTest {

    /**
     * Shared by every rows() call; the first test changes its region in the middle, so rows built
     * after that call see the new region.
     */
    private val prefs = PreferencesFacade(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()))

    /**
     * Uses shortText = false and Order.DEFAULT and returns the factory result's items directly;
     * the listener's onResult does nothing, so the rows are read from the return value and not
     * from the callback.
     */
    private fun rows(news: NewsDetails): List<Any> =
        NewsDetailsListFactory(shortText = false).create(NewsContainer(news), Order.DEFAULT, object : ResultListener<Any> {
            override fun onResult(items: MutableList<Any>) {}
        }, prefs).items

    @Test
    fun anArticlesRowsAreHeaderBodyDisclaimersSourceFooterThenItsLinks() {
        // Sets both disclaimer flags, a source string, one link whose title holds an HTML entity
        // and a non-empty lead list, so that every optional row kind asserted below has something
        // to be built from.
        val news = NewsDetails(
            id = 7, title = "Заголовок", detailsList = listOf(ParagraphItem("Текст")),
            isBaa = true, isFinancialRisks = true, sourceAndAuthors = "Источник",
            links = listOf(NewsLink("Ссылка&nbsp;1", "/text/2026/12/14/7001/")),
            leadList = listOf(ParagraphItem("Лид"))
        )

        // Comparing simple class names checks the order of row kinds before any content; the
        // expected list has a DividerItem between the FooterItem and the trailing LinkedNewsBlock.
        val kinds = rows(news).map { it::class.simpleName }
        assertEquals(
            listOf("DetailsHeaderItem", "ParagraphItem", "DisclaimerBlock", "DisclaimerBlock", "SourceBlock", "FooterItem", "DividerItem", "LinkedNewsBlock"),
            kinds
        )
        // The list is built again for the content checks; rows[2] and rows[3] are the two
        // DisclaimerBlock rows fixed by the kinds check above.
        val rows = rows(news)
        assertEquals("Заголовок", (rows[0] as DetailsHeaderItem).title)
        // The first disclaimer carries baa and the second carries warning, matching isBaa and
        // isFinancialRisks set on the article.
        assertTrue((rows[2] as DisclaimerBlock).baa && (rows[3] as DisclaimerBlock).warning)
        // the links' titles lose their entities; the lead is shown only in region 478
        assertEquals("Ссылка 1", (rows.last() as LinkedNewsBlock).items.single().title)
        // Before any region is set there is no LeadBlock, even though leadList is not empty.
        assertTrue(rows.none { it is LeadBlock })
        prefs.setRegion(478)
        // Rebuilt after the region change, the lead lands at index 1, right after the header, and
        // the paragraph moves down.
        assertTrue(rows(news)[1] is LeadBlock)
    }

    /**
     * The test passes only if building rows for NewsDetails.createDefault() throws
     * IllegalStateException.
     */
    @Test(expected = IllegalStateException::class)
    fun aMissingArticleGivesNoRows() {
        rows(NewsDetails.createDefault())
    }

    @Test
    fun anArticleLoadedAtOnceStaysShownNotCoveredByLoading() {
        val calls = mutableListOf<String>()
        // Each invoked view method's name is appended and null is returned, so every
        // ViewController method the presenter calls is accepted and recorded in order.
        val view = Proxy.newProxyInstance(DetailsPresenter.ViewController::class.java.classLoader, arrayOf(DetailsPresenter.ViewController::class.java)) { _, m, _ ->
            calls.add(m.name); null
        } as DetailsPresenter.ViewController
        // Single.just emits at once, so showLoading followed by a single showContent shows that no
        // later showLoading covers the loaded article.
        DetailsPresenter({ Single.just(NewsContainer(NewsDetails(id = 7, title = "Заголовок"))) }, view).load(ListParams(7, null))
        assertEquals(listOf("showLoading", "showContent"), calls)
    }

    /**
     * Keeps only the state the poll tests assert: the last answers set, the last submit-enabled
     * flag and whether results are visible. All other view calls are ignored.
     */
    private class RecordingPollView : PollView {
        var shownAnswers: List<AnswerItem> = emptyList()
        var canSubmit = false
        var results = false
        override fun setQuestion(question: String) {}
        override fun setEndDate(visible: Boolean, endDate: String?) {}
        override fun setAnswers(answers: List<AnswerItem>) { shownAnswers = answers }
        override fun setSubmitEnabled(enabled: Boolean) { canSubmit = enabled }
        override fun setAnswersEnabled(enabled: Boolean) {}
        override fun showResults(visible: Boolean, totalVotes: Long) { results = visible }
        override fun setEmptyState(empty: Boolean) {}
    }

    /** A repository whose poll calls answer [results] and count the votes sent. */
    private class PollRepository(val results: PollResult) {
        /**
         * Counts each sendPollAnswer call. Any repository method other than the two handled throws
         * UnsupportedOperationException, so a presenter call to anything else fails the test.
         */
        var votes = 0
        val repository: NewsRepository = Proxy.newProxyInstance(
            NewsRepository::class.java.classLoader, arrayOf(NewsRepository::class.java)
        ) { _, method, _ ->
            when (method.name) {
                "loadPollWithFallbackSingle" -> Single.just(results)
                "sendPollAnswer" -> { votes++; Single.just(results) }
                else -> throw UnsupportedOperationException(method.name)
            }
        } as NewsRepository
    }

    /**
     * The poll always has id "501" for item 1005 and the answers "1" and "2"; only the multiple
     * and forAuthorized settings vary, and the other two flags stay false.
     */
    private fun poll(multiple: Boolean, forAuthorized: Boolean) = PollItem(
        "501", 1005, "Вопрос", "", PollItem.Settings(multiple, false, false, forAuthorized),
        listOf("1" to "Да", "2" to "Нет"), null, ""
    )

    /**
     * The AuthFacade proxy answers only isAuthorized. Both interactors get the trampoline
     * scheduler for both scheduler arguments, so repository results reach the view synchronously.
     */
    private fun presenter(repo: PollRepository, authorized: Boolean): PollPresenter {
        val auth = Proxy.newProxyInstance(AuthFacade::class.java.classLoader, arrayOf(AuthFacade::class.java)) { _, m, _ ->
            if (m.name == "isAuthorized") authorized else throw UnsupportedOperationException(m.name)
        } as AuthFacade
        val now = Schedulers.trampoline()
        return PollPresenter(1005, GetPollDataInteractor(now, now, repo.repository), SendPollDataInteractor(now, now, repo.repository), auth)
    }

    @Test
    fun aPollForSignedInReadersStaysLockedForAGuest() {
        val repo = PollRepository(PollResult(answers = mapOf("1" to 3L), status = "active"))
        val view = RecordingPollView()
        // attachView comes before setPollItem so that the view is there when the poll data arrives
        // and the answers are pushed.
        presenter(repo, authorized = false).apply { attachView(view); setPollItem(poll(multiple = false, forAuthorized = true)) }

        // Even though the repository reports an active poll with votes, a guest facing a
        // forAuthorized poll gets SelectionType.NONE on every answer and no visible results.
        assertTrue(view.shownAnswers.all { it.selectionType == AnswerItem.SelectionType.NONE })
        assertFalse(view.results)
    }

    @Test
    fun aMultipleChoiceIsSentWithTheButtonOnlyAfterAChoice() {
        val repo = PollRepository(PollResult(answers = mapOf("1" to 3L), status = "active"))
        val view = RecordingPollView()
        val presenter = presenter(repo, authorized = true).apply { attachView(view); setPollItem(poll(multiple = true, forAuthorized = false)) }

        // multiple = true gives checkboxes, and submit starts disabled until an answer is chosen.
        assertTrue(view.shownAnswers.all { it.selectionType == AnswerItem.SelectionType.CHECKBOX })
        assertFalse(view.canSubmit)
        // Selecting "2" enables submit but sends nothing: votes stays 0 until onSubmitClicked,
        // which makes exactly one sendPollAnswer call.
        presenter.onAnswerSelected("2")
        assertTrue(view.canSubmit)
        assertEquals(0, repo.votes)
        presenter.onSubmitClicked()
        assertEquals(1, repo.votes)
    }
}
