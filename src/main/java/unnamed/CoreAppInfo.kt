package unnamed

import ru.fenroria.news.lib.core.CoreApp

/** The app as the feedback e-mails name it: its name and version code. */
fun CoreApp.getAppInfo(): String = "$appName ($versionCode)"
