package unnamed

/** Marks the value of SafeLazy as not yet computed (kotlin: UNINITIALIZED_VALUE). */
internal object UninitializedMarker
