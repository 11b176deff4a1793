package unnamed

/** What ViewContext.stateProvider gives; its callers call no member of it. */
interface StateProvider
