/*
 * Groups the ids from repeated enqueue calls into one deleteAnswers request, sent once the calls
 * stop for two seconds; dispose ends the pipeline.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment.answers

import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import unnamed.ICommentsFacade

// Collects ids of answers to delete and hands them to the comments facade after a short delay.
internal class DeleteBatcher(
    private val commentsFacade: ICommentsFacade
) {
    private val idSubject: PublishSubject<Collection<Long>> = PublishSubject.create()
    /**
     * A debounce of the same subject closes each buffer, so ids enqueued 1 s apart fall into one
     * batch; onErrorComplete keeps a failed delete from ending the stream.
     */
    private val subscription =
        idSubject
            .buffer(idSubject.debounce(DELETE_BATCH_DELAY_SECONDS, TimeUnit.SECONDS))
            .map { batches -> batches.flatten() }
            .flatMapCompletable { ids ->
                commentsFacade.deleteAnswers(ids).onErrorComplete()
            }
            .subscribe({ }) { }

    fun enqueue(ids: Collection<Long>) {
        idSubject.onNext(ids)
    }

    fun dispose() {
        subscription.dispose()
    }

    private companion object {
        const val DELETE_BATCH_DELAY_SECONDS = 2L
    }
}
