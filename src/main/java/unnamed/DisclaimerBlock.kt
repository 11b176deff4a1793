package unnamed

/**
 * A warning under an article that the editors flagged: an advertisement (baa), medical
 * contraindications, credit risks, or a financial risk warning. Each flag gives its own block.
 */
class DisclaimerBlock(
    val baa: Boolean = false,
    val contraindications: Boolean = false,
    val risks: Boolean = false,
    val warning: Boolean = false
) : ContentBlock
