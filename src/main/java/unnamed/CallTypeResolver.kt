package unnamed

object CallTypeResolver {
    /**
     * Returns whether the given call type is enabled in the configuration.
     * Unknown call types are logged and yield false.
     */
    fun isCallTypeEnabled(callType: String, configuration: CallConfiguration): Boolean {
        // Matching is exact and case-sensitive, so "cold" counts as unknown.
        return when (callType) {
            "Cold" -> configuration.coldEnabled()
            "Cool" -> configuration.coolEnabled()
            "Warm" -> configuration.warmEnabled()
            else -> {
                // The check skips building the message when logging is off.
                if (LogcatLogger.isEnabled()) {
                    LogcatLogger.log("Unknown histogram call type: $callType")
                }
                false
            }
        }
    }
}
