/*
 * Creates a Session for a named scope from the given SessionConfig.
 */
package unnamed

interface SessionFactory {

    fun create(scopeName: String, config: SessionConfig): Session
}
