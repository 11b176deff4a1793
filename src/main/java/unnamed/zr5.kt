package unnamed

/** The search presenter's obfuscated name for RxJava's Observable (the search field's text). */
typealias zr5<T> = io.reactivex.Observable<T>
