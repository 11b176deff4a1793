/*
 * A mutable persistable comment that links a parent and a record id. All fields default to zero,
 * empty or false.
 */
package unnamed

open class CommentRecord : PersistableModel {
    constructor()

    var id: Long = 0
    var date: String = ""
    var selected: Boolean = false
    var parentId: Long = 0
    var recordId: Long = 0
    var title: String = ""
    var source: String = ""
    var text: String = ""
    var votesMinus: Int = 0
    var votesPlus: Int = 0
}
