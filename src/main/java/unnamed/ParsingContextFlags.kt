package unnamed

/** isEnabled() as a property, as IntegerTemplate reads it (isFallbackTransformationAllowed). */
val ParsingContext.isEnabled: Boolean get() = isFallbackTransformationAllowed
