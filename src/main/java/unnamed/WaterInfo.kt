package unnamed

/**
 * A body of water near the city: its name, water temperature, level and wave height range.
 */
class WaterInfo(
    val title: String = "",
    val temperature: Int = 0,
    val level: Int = 0,
    val waveHeightMax: Float = 0f,
    val waveHeightMin: Float = 0f
)
