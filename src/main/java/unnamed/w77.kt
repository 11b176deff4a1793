package unnamed

/** The list presenters' obfuscated name for RxJava's Single (a page of news loads as one). */
typealias w77<T> = io.reactivex.Single<T>
