package unnamed

interface PollEditor {

    /**
     * Getters and setters come in matching pairs per property. Implementations should return from
     * each getter the value last set.
     */
    fun setStatus(value: TradeType)

    fun setTags(value: Set<String>)

    fun getStatus(): TradeType

    fun getTitle(): String

    fun getScore(): Double

    fun getTags(): Set<String>

    fun setTitle(value: String)

    fun setSubtitle(value: String)

    fun setScore(value: Double)

    fun getWeight(): Double

    fun setWeight(value: Double)

    fun getSubtitle(): String

    fun getDescription(): String

    fun setDescription(value: String)
}
