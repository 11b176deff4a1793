/*
 * Wraps a Kotlin function as an RxJava Consumer, passing each accepted value straight to it.
 */
package unnamed

import io.reactivex.functions.Consumer

internal class ConsumerAdapter(private val consumer: Function1<Any?, Unit>) : Consumer<Any?> {
  override fun accept(t: Any?) {
    this.consumer.invoke(t)
  }
}
