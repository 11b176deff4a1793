package unnamed

/**
 * Global log configuration; the level is fixed to QUIET.
 */
internal object LogConfig {
  /**
   * Immutable and always QUIET; nothing here changes it.
   */
  val level: Logger.LogLevel = Logger.LogLevel.QUIET
}
