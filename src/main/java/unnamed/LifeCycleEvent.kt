package unnamed

/** What a news screen shows once its data is in (the digest's arranged sections and their time). */
interface LifeCycleEvent
