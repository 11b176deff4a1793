package unnamed

/** A named sound whose state MediaPlayer2 answers for. */
class SoundTag(val name: String)
