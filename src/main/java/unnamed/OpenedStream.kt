package unnamed

/** What ImageStreamSource.openStream returns: the opened stream. */
class OpenedStream(val stream: java.io.InputStream)
