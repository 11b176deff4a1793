/*
 * Holds a username and password as two read-only strings.
 */
package unnamed

class Credentials(val username: String, val password: String)
