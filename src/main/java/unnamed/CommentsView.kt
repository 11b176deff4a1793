/*
 * Callbacks a comments view implements to show loading and errors.
 */
package unnamed

interface CommentsView{
    fun showLoading()
    fun hideLoading()
    fun showError()
}
