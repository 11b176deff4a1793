/*
 * Collects a presenter's Rx subscriptions in one CompositeDisposable, added through either the
 * function or the extension form. The composite is cleared in onDestroy before MvpPresenter's own
 * teardown.
 */
package ru.fenroria.news.lib.core.entity

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import moxy.MvpPresenter
import moxy.MvpView

/**
 * The base of the app's presenters: subscriptions added with [addToComposite] are disposed when
 * the presenter is destroyed (its screen is closed for good).
 */
abstract class BasePresenter<View : MvpView> : MvpPresenter<View>() {

    private val compositeDisposable = CompositeDisposable()

    protected fun addToComposite(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    /**
     * Both forms compile to addToComposite(Disposable) on the JVM. The JvmName keeps their
     * signatures from clashing.
     */
    @JvmName("addDisposableToComposite")
    protected fun Disposable.addToComposite() {
        compositeDisposable.add(this)
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }
}
