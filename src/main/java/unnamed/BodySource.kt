/*
 * Declares a read-only source property that implementers supply as a PollEditor.
 */
package unnamed

interface BodySource {
    val source: PollEditor
}
