package unnamed

/** What ViewFinder.bind takes for a view of type T; its callers call no member of it. */
interface ViewCallback<T>
