package unnamed

/** The feed rows' name for the digest's rubric and theme choices (the digest fragment implements them). */
typealias WidgetClickListener = RubricActions
