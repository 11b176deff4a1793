/*
 * Extends LinkClickListener so that a generic link tap reaches onAnswerLinkClick through the
 * default below.
 */
package unnamed

import android.widget.ImageView

/**
 * What a picture poll's answer row ([PollAnswerAdapter]) reports to its host: a vote, a guest's
 * tap (sign in first), "show the results", a link of the answer's text and a tap on its picture.
 */
interface AnswerPicturesListener : LinkClickListener {
    fun onAnswerSelected(answerId: Long, textResult: String)
    fun onSignInRequested()
    fun onShowResults(answerIndex: Int)
    fun onAnswerLinkClick(link: String)
    fun onImageClick(position: Int, url: String, view: ImageView)

    /**
     * Implementers need to write only onAnswerLinkClick; this default forwards the inherited
     * callback to it.
     */
    override fun onLinkClick(link: String) = onAnswerLinkClick(link)
}
