package unnamed

// Errors are only turned into text and otherwise ignored
internal val throwableLogger: (Throwable) -> Unit = { it.toString() }
