/*
 * One hook that gives a stored object its context; implementers must have it called before their
 * fields are written.
 */
package unnamed

/**
 * A stored object bound to a live store, which must receive its context before its fields are
 * written. Plain (unmanaged) objects do not implement it.
 */
interface ManagedObject {
    fun injectObjectContext()
}
