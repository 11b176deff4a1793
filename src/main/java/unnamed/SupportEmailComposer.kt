/*
 * Assembles Russian-language plain-text footers for support messages. buildEmailBody combines the
 * feedback fields, build info, carrier name and stored preference values. buildRegionInfo produces
 * a shorter footer that ends with the given name. The object keeps no state and reads the Build
 * constants directly. Only getOperatorName touches the context.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager

/**
 * Builds the app and device details appended to feedback messages.
 */
object SupportEmailComposer {

    @JvmStatic
    fun buildEmailBody(
        data: FeedbackData,
        isTablet: Boolean,
        isLandscape: Boolean,
        appName: String,
        isAuthorized: Boolean,
        preferencesFacade: PreferencesFacade,
        isPushAuthorized: Boolean,
        context: Context?
    ): String {
        // Russian labels: a tablet-or-phone word and a landscape-or-portrait word.
        val deviceType = if (isTablet) "планшет" else "телефон"
        val screenOrientation = if (isLandscape) "ландшафтная" else "портретная"
        return buildString {
            append("\n\n")
            append("Email: ").append(data.email).append("\n")
            append("Проект: ").append(appName).append("\n")
            append("Вопрос ").append(data.question)
            append("\n\n")
            append("Отправлено из мобильного приложения Nuevo v.3.26.2 (3260273)")
            append(" \n\n")
            append("Устройство:\n")
            append(deviceType).append("\n")
            append(Build.BRAND).append("  ")
            append(Build.DEVICE).append("  ")
            append(Build.MODEL).append(",\n")
            append("Ориентация экрана: ").append(screenOrientation).append(",\n")
            append("Android ").append(Build.VERSION.RELEASE).append("\n")
            append("Оператор: ").append(getOperatorName(context))
            append("\n\n")
            append("Пользователь авторизован: ").append(if (isAuthorized) "да" else "нет")
            append("\n")
            append("регион:").append(preferencesFacade.regionId())
            append("\n\n")
            append("Push-оповещения")
            append("\n")
            // Permission is reported as one of two fixed English words, not as a raw system state.
            append("разрешение: ").append(if (isPushAuthorized) "Authorized" else "Not determined")
            append("\n")
            append("подписка:")
            // The subscription details are written only when a user id is stored; otherwise the
            // label is followed directly by the newline.
            if (preferencesFacade.userId.isNotEmpty()) {
                append("Subscribe(userID = \"${preferencesFacade.userId}\", pushToken = \"${preferencesFacade.pushToken}\"")
            }
            append("\n")
            append("теги: ").append(preferencesFacade.tags)
            append("\n")
            append("внешний идентификатор: ").append(preferencesFacade.externalId)
            append("")
        }
    }

    @JvmStatic
    fun buildRegionInfo(appName: String): String {
        return buildString {
            append("\n\n")
            append("Отправлено из мобильного приложения Nuevo v.3.26.2 (3260273)")
            append(" \n ")
            append("Регион ").append(appName)
        }
    }

    @JvmStatic
    fun getOperatorName(context: Context?): String {
        // With a null context, the cast of null to TelephonyManager throws. That case, like any
        // failure of the service lookup, yields an empty string.
        return try {
            val telephonyManager = context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            telephonyManager.networkOperatorName ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
