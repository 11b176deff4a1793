package unnamed

/** Supertype of ResultObserver; the handlers are declared there. */
interface BaseObserver<T>
