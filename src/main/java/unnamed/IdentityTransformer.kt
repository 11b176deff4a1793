/*
 * A Scarlet stream adapter that returns each Stream unchanged.
 */
package unnamed

import com.tinder.scarlet.Stream
import com.tinder.scarlet.StreamAdapter as StreamTransformer

class IdentityTransformer<T> : StreamTransformer<T, Stream<T>> {
  override fun adapt(stream: Stream<T>): Stream<T> {
    return stream
  }
}
