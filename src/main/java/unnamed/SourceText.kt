/*
 * Wraps one source string as a ContentBlock, with no other behaviour.
 */
package unnamed

class SourceText(val source: String) : ContentBlock
