/*
 * Builds lazy ItemIterable sequences from iterators, generator functions, arrays and nested
 * sequences. Sequences backed by one iterator, or by a seedless generator, go through
 * ensureConstrained and end up wrapped in OneTimeIterable. flatten reuses a MappedIterable's own
 * flattening when the source is one; otherwise it wraps the source in FlatteningIterable with an
 * identity mapper.
 */
package unnamed

@JvmName(name = "asSequence")
public fun <T> Iterator<T>.asSequence(): ItemIterable<T> = object : ItemIterable<T> {
    override fun iterator(): Iterator<T> = this@asSequence
}.ensureConstrained()

/**
 * An already wrapped sequence is returned as is, so repeated calls never nest wrappers.
 */
public fun <T> ItemIterable<T>.ensureConstrained(): ItemIterable<T> = if (this is OneTimeIterable<*>) this else OneTimeIterable<T>(this)

public fun <T> emptySequence(): ItemIterable<T> = EmptyIterable

@Suppress("UNCHECKED_CAST")
public fun <T> ItemIterable<ItemIterable<T>>.flatten(): ItemIterable<T> =
    flatMapSequence(this, SequenceIteratorMapper as (ItemIterable<T>) -> Iterator<T>)

/**
 * The previous value is ignored: nextFunction supplies every element, the first included.
 */
public fun <T : Any> generateSequence(nextFunction: () -> T?): ItemIterable<T> =
    GeneratingIterable(nextFunction) { _ -> nextFunction() }.ensureConstrained()

/**
 * A null seed gives the empty sequence without ever calling nextFunction.
 */
public fun <T : Any> generateSequence(seed: T?, nextFunction: (T) -> T?): ItemIterable<T> = if (seed == null) EmptyIterable else GeneratingIterable({ seed }, nextFunction)

public fun <T> sequenceOf(vararg elements: T): ItemIterable<T> = ArrayIterables.fromArray(elements)

/**
 * A MappedIterable source composes the transform into its own flatten instead of stacking another
 * FlatteningIterable.
 */
@Suppress("UNCHECKED_CAST")
private fun <T, R> flatMapSequence(source: ItemIterable<T>, transform: (T) -> Iterator<R>): ItemIterable<R> =
    if (source is MappedIterable<*>) source.flatten(transform) else FlatteningIterable(source, IdentityMapper as (T) -> T, transform)
