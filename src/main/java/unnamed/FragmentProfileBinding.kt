package unnamed

/** The profile binder's name for the profile screen's views (one layout, one binding). */
typealias FragmentProfileBinding = CommentatorProfileBinding
