package unnamed

/**
 * The code of the city the filter has chosen (empty while none is chosen); offers are loaded for it.
 */
fun PollEditor.selectedCity(): String = subtitle
