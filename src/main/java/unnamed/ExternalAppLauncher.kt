/*
 * Opens an app's store page: the Play Store through IntentUtils, and RuStore by opening its web
 * catalog page for the app id.
 */
package unnamed

import android.content.Context

/** Opens an app's page in an app store. */
object ExternalAppLauncher {
    fun openPlayStore(context: Context, appId: String) = IntentUtils.openAppInStore(context, appId)

    fun openRuStore(context: Context, appId: String) =
        LinkOpener.open(context, "https://www.rustore.ru/catalog/app/$appId")
}
