package unnamed

/** The digest presenter's name for the digest interactor: the sections of a digest, stored then fresh. */
typealias GetDigestInteractor = SectionsInteractor
