/*
 * An empty lambda, passed as FilterAdapter's constructor action.
 */
package unnamed

internal val filterAdapterNoOpAction = { }
