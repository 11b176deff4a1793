package unnamed

/** The search presenter's obfuscated name for RxJava's Disposable (the query subscription). */
typealias ml1 = io.reactivex.disposables.Disposable
