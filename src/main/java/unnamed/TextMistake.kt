/*
 * An immutable holder that pairs a piece of text with a description of its mistake and the
 * mistake's type.
 */
package unnamed

class TextMistake(private val text: String,
                  private val description: String,
                  private val mistakeType: MistakeType) {
  fun getText(): String {
    return text
  }

  fun getDescription(): String {
    return description
  }

  fun getMistakeType(): MistakeType {
    return mistakeType
  }
}
