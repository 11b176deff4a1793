package unnamed

/** The "non_modal" value of DivKit (a mode with no fields of its own), as NonModalSerializer reads and writes it. */
class NonModalValue
