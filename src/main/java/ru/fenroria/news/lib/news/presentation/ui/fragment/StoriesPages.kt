package ru.fenroria.news.lib.news.presentation.ui.fragment

import ru.fenroria.news.lib.news.presentation.presenter.StoriesFragmentPresenter

/** The page of the story that is shown (StoriesFragment's name for the presenter's currentPage). */
fun StoriesFragmentPresenter.getCurrentPage(): Int = currentPage
