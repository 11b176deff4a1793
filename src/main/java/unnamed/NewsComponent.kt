package unnamed

/**
 * The news graph as the news screens and workers ask the app component for it (CoreApp's
 * component is cast to it): field injection of each screen, one `inject` per screen as the screens
 * join the build (the generated DaggerAppComponent, which names every news screen, stays out).
 */
interface NewsComponent {

    /** The news data every news interactor is built on. */
    fun newsRepository(): NewsRepository
}
