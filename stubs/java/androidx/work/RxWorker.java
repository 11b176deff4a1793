/*
 * Stand-in for androidx.work.RxWorker (work-rxjava2): the served work-rxjava2 is only at a
 * version that needs a newer AndroidX than Debian's API-29 framework-res builds. Written from the
 * app's callers: a worker whose work is an RxJava 2 Single of its Result, subscribed on a
 * background thread when WorkManager starts it and disposed when the work is stopped.
 */
package androidx.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public abstract class RxWorker extends ListenableWorker {

    private Disposable running;

    public RxWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    /** The work: a Single of its Result, subscribed on a background thread. */
    @NonNull
    public abstract Single<Result> createWork();

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        SettableFuture<Result> future = SettableFuture.create();
        // Always subscribes on a scheduler over getBackgroundExecutor(). Unlike work-rxjava2's
        // RxWorker, this stub has no getBackgroundScheduler() for subclasses to override.
        running = createWork()
                .subscribeOn(Schedulers.from(getBackgroundExecutor()))
                .subscribe(future::set, future::setException);
        return future;
    }

    @Override
    public void onStopped() {
        Disposable disposable = running;
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
