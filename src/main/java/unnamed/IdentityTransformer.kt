package unnamed

/**
 * Returns the given stream itself, unchanged.
 */
class IdentityTransformer<T> : StreamTransformer<T, Stream<T>> {
  override fun transform(stream: Stream<T>): Stream<T> {
    return stream
  }
}
