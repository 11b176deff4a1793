package unnamed

/** One outcome of an article's test: the range of right answers it covers and what it says. */
data class TestResult(
    val minThreshold: Int,
    val maxThreshold: Int,
    val title: String,
    val description: String
)
