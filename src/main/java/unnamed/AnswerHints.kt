/*
 * Holds a fixed Russian input hint that states the length limits for the name and the text.
 */
package unnamed

/** Hints the answer screen shows through its router. */
object AnswerHints {
    fun inputHint(): String = "Имя от 3 до 35 символов, текст до 1440 символов"
}
