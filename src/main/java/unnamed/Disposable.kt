package unnamed

/** RxJava 2's Disposable (a subscription that can be cancelled), which lost its package here. */
typealias Disposable = io.reactivex.disposables.Disposable
