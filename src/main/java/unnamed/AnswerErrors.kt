/*
 * Holds a fixed Russian message that is returned when answering requires a signed-in profile.
 */
package unnamed

/** Messages the answer screen shows through its router. */
object AnswerErrors {
    fun authRequired(): String = "Чтобы ответить, войдите в профиль"
}
