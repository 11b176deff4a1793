/*
 * Forwards MaskHandler error reports to the onError callback given at construction.
 */
package unnamed

class ErrorAwareMaskData(
    initialMaskData: MaskHandler.MaskData,
    private val onError: (Exception) -> Unit
) : MaskHandler(initialMaskData) {

    override fun reportError(exception: Exception) {
        onError.invoke(exception)
    }
}
