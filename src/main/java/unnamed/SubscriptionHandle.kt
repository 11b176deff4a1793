package unnamed

/** A running RxJava subscription the caller may cancel (dispose). */
typealias SubscriptionHandle = io.reactivex.disposables.Disposable
