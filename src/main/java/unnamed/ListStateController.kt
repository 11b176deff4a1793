package unnamed

/** The feed rows' name for the digest list's remembered state (the fragment's DisposableContainer). */
typealias ListStateController = DisposableContainer
