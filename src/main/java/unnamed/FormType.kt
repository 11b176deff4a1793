/*
 * Names the feedback forms; FormStorage builds its draft keys from these names.
 */
package unnamed

/** The app's feedback forms, each with its own saved draft. */
enum class FormType {
    SUPPORT,
    SEND_NEWS
}
