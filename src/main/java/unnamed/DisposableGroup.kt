package unnamed

/** Subscriptions disposed together. */
typealias DisposableGroup = io.reactivex.disposables.CompositeDisposable
