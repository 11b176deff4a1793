/*
 * Launches MainActivity against StubServer and goes through an article's screens from the digest
 * tab: the lead, an HTML block, paragraphs, the header and quote, a photo, a poll, a quiz
 * question, the favourite star, reading history and the label links. openArticle navigates through
 * the tab's router and waits for the details adapter to have rows, and the helpers reach views
 * either through that list or through the tab's current fragment. Server-side effects such as
 * mistake reports and poll votes are read back from StubServer's data stores, which are reset
 * before each test. Repository checks use trampoline schedulers so that interactor results come
 * back on the test thread.
 */
package ru.fenroria.news.lib.news

import android.text.Selection
import android.text.Spannable
import android.view.ActionMode
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import io.reactivex.schedulers.Schedulers
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import ru.fenroria.news.MainActivity
import ru.fenroria.news.texts
import ru.fenroria.news.R
import ru.fenroria.news.idle
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsDetailsFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.SendMistakeFragment
import ru.fenroria.news.navigation.TabContainerFragment
import ru.fenroria.news.waitFor
import stubs.server.StubServer
import unnamed.GetFavoriteInteractor
import unnamed.GetHistoryInteractor
import unnamed.InjectorLocator
import unnamed.NewsDetailsParams
import unnamed.ParagraphItem
import unnamed.PollItem
import unnamed.Screens
import unnamed.TabType
import unnamed.newsDetails

/**
 * The article jobs from the launcher: the digest tab's router opens an article (as a list or a
 * linked article does); the reader reads it, reports a mistake from a text selection,
 * votes in a poll inside it, keeps it with the star and finds it in the reading history,
 * against the stand-in news server.
 */
@RunWith(RobolectricTestRunner::class)
class ArticleJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The server starts once for the class; reset() clears its stored mistakes and poll
            // votes before each test, so single() in the tests sees only that test's record.
            StubServer.start()
        }
    }

    @Before
    fun reset() = StubServer.reset()

    private fun digestTab(): TabContainerFragment {
        // Builds a new MainActivity for each call; idle() lets its tab fragments attach before the
        // digest container is looked up by tag.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity.supportFragmentManager.findFragmentByTag(TabType.Digest.containerTag) as TabContainerFragment
    }

    /**
     * Returns whatever fragment the tab currently shows, so callers can tell whether navigation
     * moved to another screen.
     */
    private fun shown(tab: TabContainerFragment): Fragment? = tab.childFragmentManager.findFragmentById(R.id.tab_container)

    private fun openArticle(tab: TabContainerFragment, id: Long): NewsDetailsFragment {
        tab.getRouter().navigateTo(Screens.newsDetails(NewsDetailsParams(id)))
        idle()
        val article = shown(tab) as NewsDetailsFragment
        // Polls until the details adapter has rows, since the article loads asynchronously after
        // navigation.
        waitFor("the article's rows") { rows(article).items.isNotEmpty() }
        return article
    }

    private fun list(article: NewsDetailsFragment) = article.requireView().findViewById<RecyclerView>(R.id.detailsRecyclerView)!!

    private fun rows(article: NewsDetailsFragment) = list(article).adapter as unnamed.FeedAdapter2

    @Test
    fun inRegion478AnArticleOpensWithItsLead() {
        // Sets region 478 before the activity is created, because the lead block appears only in
        // that region.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication())
            .edit().putInt(unnamed.PreferencesFacade.KEY_REGION, 478).commit()
        val article = openArticle(digestTab(), 1001)
        // the lead row is the first commit's LeadDelegateAdapter's
        val lead = list(article).findViewById<TextView>(R.id.lead)!!
        assertEquals("Коротко о главном: бюджет города на 2027 год принят в первом чтении.", lead.text.toString())
    }

    @Test
    fun anArticlesHtmlBlockLoadsInAWebPageRow() {
        val article = openArticle(digestTab(), 1006)
        // Finds the HTML block's position; the list is then scrolled there and measured and laid
        // out at its current size, so a view holder exists for that position.
        val index = rows(article).items!!.indexOfFirst { it is unnamed.HtmlBlock }
        val list = list(article)
        list.scrollToPosition(index)
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
        list.layout(list.left, list.top, list.right, list.bottom)
        // the row is the first commit's WebPageViewHolder
        val holder = list.findViewHolderForAdapterPosition(index) as unnamed.WebPageViewHolder
        // Reads back the HTML that the row passed to loadDataWithBaseURL, through Robolectric's
        // shadow WebView.
        val page = shadowOf(holder.itemView.findViewById<android.webkit.WebView>(R.id.webContainer)!!).lastLoadDataWithBaseURL
        assertTrue(page.data, "<div>Карта платных парковок</div>" in page.data)
    }

    @Test
    fun anArticleOpensWithItsTitleAndParagraphs() {
        val article = openArticle(digestTab(), 1001)

        val shown = texts(list(article))
        assertTrue(shown.toString(), "Бюджет города на 2027 год принят в первом чтении" in shown)
        assertTrue(shown.toString(), "Первый абзац новости 1001." in shown)
        val paragraphs = rows(article).items!!.filterIsInstance<ParagraphItem>().map { it.text }
        assertEquals(listOf("Первый абзац новости 1001.", "Второй абзац новости 1001."), paragraphs)
    }

    @Test
    fun aSelectionReportedAsAMistakeReachesTheEditors() {
        val tab = digestTab()
        val article = openArticle(tab, 1001)
        val paragraph = list(article).findViewById<TextView>(R.id.paragraph)!!
        val text = paragraph.text.toString()
        // The first "абзац" in "Первый абзац новости 1001." spans characters 7 to 12, so the
        // selection covers exactly that word.
        Selection.setSelection(paragraph.text as Spannable, text.indexOf("абзац"), text.indexOf("абзац") + "абзац".length)
        // Calls the selection callback's item handler directly, with a bare action mode and a menu
        // item for errorInText, as if that item had been tapped in the selection menu.
        paragraph.customSelectionActionModeCallback!!.onActionItemClicked(NoActionMode, RoboMenuItem(R.id.errorInText))
        idle()

        val report = shown(tab) as SendMistakeFragment
        report.requireView().findViewById<EditText>(R.id.mistakeComment)!!.setText("опечатка в слове")
        report.requireView().findViewById<View>(R.id.sendMistakeButton)!!.performClick()

        // The report screen is closed once the tab shows the article again; only then is the
        // stored report read.
        waitFor("the report screen to close") { shown(tab) is NewsDetailsFragment }
        // single() fails unless exactly one mistake report reached the server.
        val sent = StubServer.data.store("mistakes").single()
        assertEquals(1001L, sent.get("newsId").asLong)
        assertEquals("абзац", sent.get("text").asString)
        assertEquals("опечатка в слове", sent.get("comment").asString)
    }

    @Test
    fun aVoteInAnArticlesPollShowsTheResults() {
        val article = openArticle(digestTab(), 1005)
        val position = rows(article).items!!.indexOfFirst { it is PollItem }
        list(article).scrollToPosition(position)
        idle()
        val poll = { list(article).findViewHolderForAdapterPosition(position)!!.itemView }
        // The poll's answers are bound asynchronously, so the test waits until all three answer
        // views exist.
        waitFor("the poll's answers") { poll().findViewById<ViewGroup>(R.id.pollAnswers)!!.childCount == 3 }

        // Taps the second answer, which the server records as the answer id "2".
        val no = poll().findViewById<ViewGroup>(R.id.pollAnswers)!!.getChildAt(1)
        no.findViewById<View>(R.id.answerLayout)!!.performClick()

        waitFor("the results") { poll().findViewById<View>(R.id.pollResults)!!.visibility == View.VISIBLE }
        assertEquals(listOf("2"), StubServer.data.store("pollVotes").single().getAsJsonArray("answers").map { it.asString })
        assertEquals("Проголосовало: 21", poll().findViewById<TextView>(R.id.pollResults)!!.text.toString())
    }

    @Test
    fun theStarKeepsAnArticleInTheFavouritesAndAnOpenedArticleIsInTheHistory() {
        val article = openArticle(digestTab(), 1003)
        val repository = InjectorLocator.find(article.requireActivity())!!.newsRepository()
        // Trampoline schedulers make the interactors run on the calling thread, so blockingGet
        // returns without help from the main looper.
        val now = Schedulers.trampoline()
        // Polls until the history contains article 1003, because opening the article records the
        // visit asynchronously.
        waitFor("the visit to be recorded") { GetHistoryInteractor(now, now, repository).getHistory(1, 20).blockingGet().any { it.id == 1003L } }

        // Triggers the toolbar's favourite item the same way a tap on it would.
        article.requireView().findViewById<Toolbar>(R.id.detailsToolbar)!!.menu.performIdentifierAction(R.id.favorite, 0)

        // Waits for the article to appear in the favourites and then for the presenter to report
        // the star as set.
        waitFor("the favourite") { GetFavoriteInteractor(now, now, repository).execute(1, 20).blockingGet().any { it.id == 1003L } }
        waitFor("the star to fill") { article.presenter.isFavorite() }
    }

    @Test
    fun anAnswerToATestInAnArticleShowsWhetherItIsRight() {
        val article = openArticle(digestTab(), 1004)
        val position = rows(article).items!!.indexOfFirst { it is unnamed.TestItem }
        list(article).scrollToPosition(position)
        idle()
        val answers = { list(article).findViewHolderForAdapterPosition(position)!!.itemView.findViewById<RecyclerView>(R.id.answerList)!! }
        // Waits for the quiz's three answer rows; the first is then tapped as the reader's choice.
        waitFor("the test's answers") { answers().childCount == 3 }

        answers().getChildAt(0).performClick()

        // Returns a row's text only while that view is visible, so a hidden result reads as null.
        val shown = { row: Int, id: Int -> answers().getChildAt(row).findViewById<TextView>(id)!!.takeIf { it.visibility == View.VISIBLE }?.text?.toString() }
        waitFor("the answer's mark") { shown(0, R.id.testAnswerResult) == "Неверно" }
        assertEquals("Нет: до неё театр выпустил три премьеры.", shown(0, R.id.testAnswerComment))
        assertEquals("Правильный ответ", shown(1, R.id.testAnswerResult))
        // The third answer, neither chosen nor correct, shows no result.
        assertEquals(null, shown(2, R.id.testAnswerResult))
        // answered: the other answers take no tap
        assertTrue(!answers().getChildAt(1).isClickable)
    }

    @Test
    fun theHeaderShowsTheViewsAndDateAndTheBodyItsQuoteAndPhoto() {
        val tab = digestTab()
        val article = openArticle(tab, 1001)
        val budget = list(article)
        // the server's 1200, and one more for each visit the stored copy counted before
        val views = rows(article).items.filterIsInstance<unnamed.DetailsHeaderItem>().single().viewsCount
        // The count is at least the server's 1200, so only a lower bound is checked and then
        // compared with what the header shows.
        assertTrue(views >= 1200)
        assertEquals(views.toString(), budget.findViewById<TextView>(R.id.views)!!.text.toString())
        assertTrue(budget.findViewById<TextView>(R.id.date)!!.text.startsWith("14 декабря 2026, "))
        // the quote block is FeedAdapter2's BlockquoteDelegate
        assertEquals("Бюджет сбалансирован, все социальные обязательства сохранены.", budget.findViewById<TextView>(R.id.quoteText)!!.text.toString())
        assertEquals("Председатель комиссии по бюджету", budget.findViewById<TextView>(R.id.quoteAuthor)!!.text.toString())
        // the app-rate prompt's row (AppRateDelegate) follows the footer
        assertEquals(unnamed.AppRateItem, rows(article).items[rows(article).items.indexOfFirst { it is unnamed.FooterItem } + 1])

        // Opens article 1003 in the same tab on top of 1001 and checks its photo row and caption.
        val sport = openArticle(tab, 1003)
        assertTrue(rows(sport).items.any { it is unnamed.DetailsPhotoItem })
        assertEquals("Сборная после полуфинала", list(sport).findViewById<TextView>(R.id.articlePhotoDescription)!!.text.toString())
    }

    @Test
    fun theHeadersRubricAndThemeAndTheFootersTagOpenTheirLists() {
        val tab = digestTab()
        // Waits for the current article's labels, runs open on it, expects a NewsListFragment to
        // be shown, collects its texts once it has any, then exits back to the article for the
        // next label.
        fun opened(label: String, open: (NewsDetailsFragment) -> Unit): List<String> {
            val article = shown(tab) as NewsDetailsFragment
            // The elvis applies before the comparison, so a missing view or layout counts as zero
            // labels.
            waitFor("the article's header") { article.view?.findViewById<ViewGroup>(R.id.labelsLayout)?.childCount ?: 0 > 0 }
            open(article)
            idle()
            val list = shown(tab) as ru.fenroria.news.lib.news.presentation.ui.fragment.NewsListFragment
            val recycler = { list.requireView().findViewById<RecyclerView>(R.id.listRecyclerView)!! }
            waitFor("the list of $label") { texts(recycler()).isNotEmpty() }
            val shown = texts(recycler())
            tab.getRouter().exit()
            idle()
            return shown
        }
        // Clicks the first child of the labels layout whose texts contain title.
        val label = { article: NewsDetailsFragment, title: String ->
            val labels = list(article).findViewById<ViewGroup>(R.id.labelsLayout)!!
            (0 until labels.childCount).map { labels.getChildAt(it) }.first { title in texts(it) }.performClick()
        }
        // The rubric and theme labels are both checked on article 1008; opened() returns to that
        // article after each list.
        openArticle(tab, 1008)
        val rubric = opened("Город") { label(it, "Город") }
        // the rubric Город has news 1002 and 1008; the theme Новое метро (id 12) only 1008
        assertTrue(rubric.toString(), "На набережной откроют новый каток" in rubric && "Бюджет города на 2027 год принят в первом чтении" !in rubric)
        val theme = opened("Новое метро") { label(it, "Новое метро") }
        assertTrue(theme.toString(), "Мосты разведут раньше обычного" in theme && "На набережной откроют новый каток" !in theme)

        openArticle(tab, 1003)
        val tag = opened("футбол") { article ->
            val at = rows(article).items.indexOfFirst { it is unnamed.FooterItem }
            list(article).scrollToPosition(at)
            idle()
            // The tag is looked for inside the bound footer row, which exists only after the
            // scroll and idle above.
            list(article).findViewHolderForAdapterPosition(at)!!.itemView.let { footer -> findText(footer, "футбол")!!.performClick() }
        }
        assertTrue(tag.toString(), "Сборная области вышла в финал турнира" in tag && "На набережной откроют новый каток" !in tag)
    }

    /**
     * Walks the view tree depth first and returns the first TextView whose whole text equals text,
     * or null.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** The text selection's action mode, as far as the mistake item needs it. */
    private object NoActionMode : ActionMode() {
        /**
         * Every member is a no-op or returns null; the test passes the object only so the
         * selection callback has an action mode argument.
         */
        override fun setTitle(title: CharSequence?) {}
        override fun setTitle(resId: Int) {}
        override fun setSubtitle(subtitle: CharSequence?) {}
        override fun setSubtitle(resId: Int) {}
        override fun setCustomView(view: View?) {}
        override fun invalidate() {}
        override fun finish() {}
        override fun getMenu(): Menu? = null
        override fun getTitle(): CharSequence? = null
        override fun getSubtitle(): CharSequence? = null
        override fun getCustomView(): View? = null
        override fun getMenuInflater(): MenuInflater? = null
    }
}
