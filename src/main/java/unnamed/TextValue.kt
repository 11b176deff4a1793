package unnamed

/** A DivKit text input's mask settings, resolved (DivKit: an input mask's locale and raw_text_variable). */
class TextValue(
    @JvmField val locale: Expression<String?>,
    @JvmField val rawTextVariable: String,
)
