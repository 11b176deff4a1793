package unnamed

/** A DataStore copy's state of its data (ImmutableValueHolder holds read data). */
internal abstract class DataStoreState<T>
