package unnamed

/** The name the rules screen injects its interactor under. */
typealias CommentRulesInteractor = GetCommentRulesInteractor
