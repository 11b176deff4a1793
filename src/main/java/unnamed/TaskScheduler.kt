package unnamed

/** The menu view model's job and UI schedulers (DependencyModule2 passes RxJava's). */
typealias TaskScheduler = io.reactivex.Scheduler
