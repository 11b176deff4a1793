package unnamed

import ru.fenroria.news.lib.core.CoreApp

/** `WeatherComponentKt`'s name for the application's component ([CoreApp.appComponent]). */
fun CoreApp.getTaskRunner(): AppComponentRoot = appComponent()
