/*
 * Plain read-only holder pairing an integer code with a name.
 */
package unnamed

class NamedCode(
    val code: Int,
    val name: String
)
