package unnamed

/** The source and authors line under an article. */
class SourceBlock(val text: String) : ContentBlock
