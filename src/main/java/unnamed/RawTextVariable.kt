package unnamed

/** A DivKit text input's raw text variable, resolved (DivKit: raw_text_variable of an input mask): its name ([text]). */
class RawTextVariable(@JvmField val text: String)
