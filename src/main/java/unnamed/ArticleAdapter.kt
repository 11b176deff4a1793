/*
 * Open subclass of w17 with no members of its own, usable only inside its module.
 */
package unnamed

internal open class ArticleAdapter : w17()
