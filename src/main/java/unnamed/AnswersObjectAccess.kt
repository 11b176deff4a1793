/*
 * Extensions on AnswersObject that read its id and set the answer it replies to.
 */
package unnamed

import ru.fenroria.news.lib.comments.data.response.AnswersObject

/** The answer's id (the accessor form the answers tab calls). */
fun AnswersObject.getId(): Long? = id

/** Links the answer to the comment it answers (the accessor form the answers tab calls). */
fun AnswersObject.setParentAnswersObject(parent: AnswersObject?) {
    parentAnswersObject = parent
}
