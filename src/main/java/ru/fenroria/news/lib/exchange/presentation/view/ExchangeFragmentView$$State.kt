/*
 * Moxy view state that sits between a presenter and any attached ExchangeFragmentView instances.
 * Each view method wraps its arguments in a command and passes it to viewCommands.beforeApply, so
 * the command's strategy can queue or replace it. It then forwards the call to every attached view
 * and finally calls afterApply. When no view is attached, the call stops after queuing, and Moxy
 * replays the queue once a view attaches. The strategy class and tag on each command decide what
 * stays queued.
 */
package ru.fenroria.news.lib.exchange.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import unnamed.LifecycleStrategy

class `ExchangeFragmentView$$State` : MvpViewState<ExchangeFragmentView>(), ExchangeFragmentView {
    override fun showRefreshing(refreshing: Boolean) {
        val command = ShowRefreshingCommand(refreshing)
        // Queuing has to come before the hasNotView check, or a call made while detached would be
        // lost instead of replayed later.
        viewCommands.beforeApply(command)
        // With no view attached, afterApply is skipped, so the queued command stays in place for
        // replay.
        if (hasNotView()) return
        views.forEach {
            it.showRefreshing(refreshing)
        } 
        // afterApply is where a one-shot strategy takes its command off the queue once views have
        // received it.
        viewCommands.afterApply(command)
    }

    override fun showExpiredToast() {
        val command = ShowExpiredToastCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showExpiredToast()
        } 
        viewCommands.afterApply(command)
    }

    override fun showData(data: List<Any>) {
        val command = ShowDataCommand(data)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showData(data)
        } 
        viewCommands.afterApply(command)
    }

    override fun showPhoneDialog(phone: List<String>) {
        val command = ShowPhoneDialogCommand(phone)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showPhoneDialog(phone)
        } 
        viewCommands.afterApply(command)
    }

    override fun showError(throwable: Throwable) {
        val command = ShowErrorCommand(throwable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showError(throwable)
        } 
        viewCommands.afterApply(command)
    }

    override fun showLoading(enabled: Boolean) {
        val command = ShowLoadingCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showLoading(enabled)
        } 
        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy delivers the toast once and then removes it, so it is not shown
     * again when a view reattaches.
     */
    inner class ShowExpiredToastCommand : ViewCommand<ExchangeFragmentView>("showExpiredToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ExchangeFragmentView) {
            view.showExpiredToast()
        } 
    }

    /**
     * The dialog is one-shot in the same way as the toast, so recreating the view does not reopen
     * it.
     */
    inner class ShowPhoneDialogCommand constructor(val phone: List<String>) : ViewCommand<ExchangeFragmentView>("showPhoneDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ExchangeFragmentView) {
            view.showPhoneDialog(phone)
        } 
    }

    /**
     * AddToEndSingleStrategy keeps only the newest command under the tag "showRefreshing". A true
     * followed by a false leaves just the false to replay.
     */
    inner class ShowRefreshingCommand constructor(val refreshing: Boolean) : ViewCommand<ExchangeFragmentView>("showRefreshing", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ExchangeFragmentView) {
            view.showRefreshing(refreshing)
        } 
    }

    /**
     * This command shares the tag "lifeCycle" with ShowLoadingCommand and ShowErrorCommand, so
     * LifecycleStrategy handles all three under one key.
     */
    inner class ShowDataCommand constructor(val data: List<Any>) : ViewCommand<ExchangeFragmentView>("lifeCycle", LifecycleStrategy::class.java) {
        override fun apply(view: ExchangeFragmentView) {
            view.showData(data)
        } 
    }

    inner class ShowLoadingCommand constructor(val enabled: Boolean) : ViewCommand<ExchangeFragmentView>("lifeCycle", LifecycleStrategy::class.java) {
        override fun apply(view: ExchangeFragmentView) {
            view.showLoading(enabled)
        } 
    }

    /**
     * th holds the throwable given to showError, which is passed on unchanged to the view.
     */
    inner class ShowErrorCommand constructor(val th: Throwable) : ViewCommand<ExchangeFragmentView>("lifeCycle", LifecycleStrategy::class.java) {
        override fun apply(view: ExchangeFragmentView) {
            view.showError(th)
        } 
    }

}
