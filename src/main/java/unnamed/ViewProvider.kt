package unnamed

/** What ViewProviderHolder stands for; its callers call no member of it. */
interface ViewProvider
