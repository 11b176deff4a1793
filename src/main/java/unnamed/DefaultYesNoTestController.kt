package unnamed

/** [YesNoTestController] of DependencyModule2: one per module call. */
class DefaultYesNoTestController : YesNoTestController
