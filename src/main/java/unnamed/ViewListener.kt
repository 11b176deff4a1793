package unnamed

/** What ViewBinder.attach takes; its callers call no member of it. */
interface ViewListener
