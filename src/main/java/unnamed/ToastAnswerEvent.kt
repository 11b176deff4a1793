/*
 * Event provider with a fixed name whose values map one fixed key to the given string.
 */
package unnamed

public class ToastAnswerEvent(private val value: String) : MapProvider {
    override val name: String
        get() = "CTR Comments"
    private val toastName = "AnswerToast"

    override val values: Map<String, String>
        get() = mapOf(toastName to value)
}
