package unnamed

/** The digest screen's injected name for the digest interactor (the presenter calls it GetDigestInteractor). */
typealias DigestInteractor = SectionsInteractor
