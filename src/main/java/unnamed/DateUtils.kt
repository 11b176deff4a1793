package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/**
 * Date formatting and conversion utility functions.
 * All formatters use Russian locale.
 */
object DateUtils {

    /**
     * All formatters below share this locale, so day and month names always come out in Russian
     * whatever the device locale is.
     */
    private val ruLocale = Locale("ru", "RU")

    // ── ISO formatters ──
    private val isoDateFormat = SimpleDateFormat("yyyy-MM-dd", ruLocale)
    /**
     * The trailing Z expects an RFC 822 offset such as +0300; an ISO 8601 offset (+03:00, as the
     * servers write it) is read as one ([rfc822Offset]). A value ending in a literal "Z" fails to
     * parse, and the callers then fall back to their defaults.
     */
    private val isoDateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", ruLocale)

    private val isoOffset = Regex("([+-]\\d\\d):(\\d\\d)$")

    private fun rfc822Offset(date: String): String = date.replace(isoOffset, "$1$2")

    // ── Display formatters ──
    private val dayFormat = SimpleDateFormat("EEEE", ruLocale)
    private val dayMinFormat = SimpleDateFormat("EE", ruLocale)
    private val monthDayFormat = SimpleDateFormat("d MMMM", ruLocale)
    private val monthDayShortFormat = SimpleDateFormat("d MMM", ruLocale)
    private val shortTimeFormat = SimpleDateFormat("HH:mm", ruLocale)

    private val shortDateFormat = SimpleDateFormat("dd.MM.yyyy", ruLocale)
    private val longDateWithTimeFormat = SimpleDateFormat("d MMMM yyyy, HH:mm", ruLocale)
    private val shortDateWithTimeFormat = SimpleDateFormat("d MMM yyyy, HH:mm", ruLocale)
    private val longDateFormat = SimpleDateFormat("d MMMM yyyy", ruLocale)
    private val shortDateFmt = SimpleDateFormat("d MMM yyyy", ruLocale)
    private val dateDayHeaderFormat = SimpleDateFormat("dd, EE", ruLocale)

    /**
     * The group takes everything after "embed/", including any query string. extractYoutubeId cuts
     * that part off at the first "?".
     */
    private val youtubeUrlPattern = Pattern.compile("youtube.com/embed/(.*)")

    // ═══════════════════════════════════════════════════════════
    //  Time and day formatting
    // ═══════════════════════════════════════════════════════════

    /**
     * Formats a time string "HH:mm".
     */
    fun formatTimeOfDay(timestamp: Long): String {
        return shortTimeFormat.format(Date(timestamp))
    }

    /**
     * Formats a day-month string "d MMMM".
     */
    fun formatMonthDay(timestamp: Long): String {
        return monthDayFormat.format(Date(timestamp))
    }

    /**
     * Creates a new "d MMMM, HH:mm" formatter.
     */
    fun createMonthDayWithTimeFormat(): SimpleDateFormat {
        // This returns a new instance on each call instead of a shared field, so the caller owns
        // it and may change it freely.
        return SimpleDateFormat("d MMMM, HH:mm", ruLocale)
    }

    // ═══════════════════════════════════════════════════════════
    //  Core parsing / formatting
    // ═══════════════════════════════════════════════════════════

    /**
     * Parses an ISO date string (yyyy-MM-dd) to a timestamp in milliseconds.
     */
    fun parseIsoDate(stringDate: String): Long {
        return try {
            // Both a null result and a parse failure give 0. Callers cannot tell a bad string from
            // the epoch.
            isoDateFormat.parse(stringDate)?.time ?: 0
        } catch (_: Exception) {
            0
        }
    }

    /**
     * Parses an ISO datetime string (yyyy-MM-dd'T'HH:mm:ssZ) to a timestamp.
     */
    fun parseIsoDateTime(isoDate: String): Long {
        // An empty, null-parsed or unparseable value gives the current time, never an error.
        return if (isoDate.isEmpty()) {
            System.currentTimeMillis()
        } else {
            try {
                isoDateTimeFormat.parse(rfc822Offset(isoDate))?.time
                    ?: System.currentTimeMillis()
            } catch (_: Exception) {
                System.currentTimeMillis()
            }
        }
    }

    /**
     * Parses a date string with the given format into a calendar;
     * returns the current time when the string is empty or can't be parsed.
     */
    fun parseDateToCalendar(dateString: String, inputDateFormat: SimpleDateFormat): Calendar {
        val calendar = Calendar.getInstance()
        // The calendar is created first so that every early return gives "now".
        if (dateString.isEmpty()) return calendar
        val date = try {
            inputDateFormat.parse(dateString)
        } catch (_: Exception) {
            // This return leaves the whole function, not just the try block.
            return calendar
        } ?: return calendar
        calendar.time = date
        return calendar
    }

    // ═══════════════════════════════════════════════════════════
    //  Format conversions
    // ═══════════════════════════════════════════════════════════

    /**
     * Formats a timestamp with the given format.
     */
    fun formatDate(timestamp: Long, format: DateFormat): String {
        return format.format(Date(timestamp))
    }

    /**
     * Formats a timestamp to a Russian day-of-week string:
     * the full day name if [fullDayName] is true, the short name otherwise.
     */
    fun formatDayOfWeek(timestamp: Long, fullDayName: Boolean): String {
        return if (fullDayName) dayFormat.format(Date(timestamp))
        else dayMinFormat.format(Date(timestamp))
    }

    /**
     * Parses [source] with [inputDateFormat] and formats it with [outputDateFormat].
     * If [checkToday] is true and the date is today, "HH:mm" is used instead.
     * Returns an empty string when the source is empty or can't be parsed.
     */
    fun formatFromCustomFormat(
        source: String,
        outputDateFormat: SimpleDateFormat,
        checkToday: Boolean,
        inputDateFormat: SimpleDateFormat = isoDateTimeFormat
    ): String {
        if (source.isEmpty()) return ""
        val date = try {
            inputDateFormat.parse(rfc822Offset(source))
        } catch (_: Exception) {
            return ""
        } ?: return ""
        var outputFormat = outputDateFormat
        if (checkToday) {
            // Both dates are reduced to yyyy-MM-dd in the default time zone. "Today" therefore
            // means the same calendar day, not within 24 hours.
            val todayStr = isoDateFormat.format(Calendar.getInstance().time)
            val dateStr = isoDateFormat.format(date)
            if (todayStr.compareTo(dateStr, ignoreCase = true) == 0) {
                // When the date falls on today, this replaces the caller's format with HH:mm.
                outputFormat = shortTimeFormat
            }
        }
        return outputFormat.format(date)
    }

    // ═══════════════════════════════════════════════════════════
    //  Date calculations
    // ═══════════════════════════════════════════════════════════

    /**
     * Calculates age in full years from a date string.
     */
    fun calculateAgeYears(ageString: String): Int {
        return try {
            val birthdate = isoDateFormat.parse(ageString)
            val today = Calendar.getInstance()
            // A null parse result throws here and is caught below, so the function returns -1.
            val birth = Calendar.getInstance().apply { time = birthdate!! }

            var years = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
            val todayMonth = today.get(Calendar.MONTH)
            val birthMonth = birth.get(Calendar.MONTH)

            // One year is taken off while the birthday has not yet come this year. For example,
            // born 2000-05-20 and checked on 2024-05-19 gives 24 - 1 = 23.
            if (birthMonth > todayMonth) {
                years--
            } else if (birthMonth == todayMonth &&
                birth.get(Calendar.DAY_OF_MONTH) > today.get(Calendar.DAY_OF_MONTH)
            ) {
                years--
            }

            years
        } catch (_: Exception) {
            -1
        }
    }

    // ═══════════════════════════════════════════════════════════
    //  Screen utilities
    // ═══════════════════════════════════════════════════════════

    /**
     * Returns the screen height in pixels.
     */
    fun getScreenHeight(context: Context): Int {
        // If the service is missing or is not a WindowManager, the Point stays (0, 0) and the
        // result is 0.
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        val display = wm?.defaultDisplay
        val size = Point()
        display?.getSize(size)
        return size.y
    }

    /**
     * Returns the screen width in pixels.
     */
    fun getScreenWidth(context: Context): Int {
        // As with the height, this returns 0 when no display can be obtained.
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        val display = wm?.defaultDisplay
        val size = Point()
        display?.getSize(size)
        return size.x
    }

    /**
     * Returns the screen density scale factor.
     */
    fun getScreenDensityScale(context: Context): Float {
        return context.resources.displayMetrics.density
    }

    // ═══════════════════════════════════════════════════════════
    //  Formatter accessors
    // ═══════════════════════════════════════════════════════════

    fun getShortDateFormat(): SimpleDateFormat = shortDateFormat
    fun getLongDateWithTimeFormat(): SimpleDateFormat = longDateWithTimeFormat
    fun getShortDateWithTimeFormat(): SimpleDateFormat = shortDateWithTimeFormat
    fun getLongDateFormat(): SimpleDateFormat = longDateFormat
    fun getShortDateFormat2(): SimpleDateFormat = shortDateFmt
    fun getDateDayHeaderFormat(): SimpleDateFormat = dateDayHeaderFormat
    fun getIsoDateFormat(): SimpleDateFormat = isoDateFormat
    fun getMonthDayFormat(): SimpleDateFormat = monthDayFormat

    // ═══════════════════════════════════════════════════════════
    //  URL / crypto utilities
    // ═══════════════════════════════════════════════════════════

    /**
     * Replaces the "##" token in an image URL template with the computed width;
     * a trailing dot is added unless the URL contains "resize##".
     */
    @SuppressLint("DefaultLocale")
    fun replaceResizeTokens(urlContainer: ImageUrlParams): String {
        // The first value of the pair is used as w.
        val dim = calculateImageDimensions(urlContainer)
        val w = dim.first
        // In "resize##" the dot is left out because the token sits in the middle of the path
        // rather than before an extension.
        return if (urlContainer.url.lowercase(Locale.getDefault()).contains("resize##")) {
            urlContainer.url.replace("##", "_$w")
        } else {
            urlContainer.url.replace("##", "_$w.")
        }
    }

    /**
     * Replaces dimension tokens (width, height) in a template with
     * actual computed values. Supports quoted format.
     */
    fun replaceDimensionTokens(
        urlContainer: ImageUrlParams,
        scaleFactor: Float,
        quoted: Boolean
    ): String {
        val q = if (quoted) "\"" else ""
        val dim = calculateImageDimensions(urlContainer)
        // Dividing by scaleFactor turns pixels into density-independent units. For example, 600 /
        // 2.0 gives 300.
        val width = (dim.first / scaleFactor).toInt()
        val height = (dim.second / scaleFactor).toInt()

        // Only the "=" forms get quotes. The ":" forms always stay unquoted.
        return urlContainer.url
            .replace("width=##", "width=$q$width$q")
            .replace("height=##", "height=$q$height$q")
            .replace("height:##", "height:$height")
            .replace("width:##", "width:$width")
    }

    /**
     * Computes image dimensions from a URL container, considering
     * max sizes and aspect ratio.
     */
    fun calculateImageDimensions(urlContainer: ImageUrlParams): Pair<Int, Int> {
        // Only limited containers whose height is above halfHeight use their own height, capped at
        // 2000. Every other case uses halfHeight.
        val defaultHeight = 2000
        val height = when {
            urlContainer.isLimited && urlContainer.height > urlContainer.halfHeight
                    && urlContainer.height < defaultHeight -> urlContainer.height
            urlContainer.isLimited && urlContainer.height > urlContainer.halfHeight
                    && (urlContainer.height > defaultHeight) -> defaultHeight
            else -> urlContainer.halfHeight
        }
        // The second value keeps the source aspect ratio. For example, 1200×800 shown 600 wide gives
        // 600 × 800 / 1200 = 400. Without both dimensions it falls back to half the first.
        val width = if (urlContainer.width > 0 && urlContainer.height > 0) {
            val ratio = urlContainer.height.toFloat() / urlContainer.width
            (height * ratio).toInt()
        } else {
            height / 2
        }
        // The first value is the width the image is shown at, the second its height.
        return Pair(height, width)
    }

    /**
     * Calculates an MD5 hex digest of the given key string.
     */
    fun md5(key: String): String? {
        return try {
            val md = MessageDigest.getInstance("MD5")
            val digest = md.digest(key.toByteArray(Charset.forName("UTF8")))
            // Signum 1 keeps the value non-negative. %032x pads it to 32 hex digits, so leading
            // zero bytes are kept.
            val bigInt = BigInteger(1, digest)
            String.format("%032x", *arrayOf(bigInt))
        } catch (_: NoSuchAlgorithmException) {
            null
        }
    }

    /**
     * Builds a hashed image path for caching.
     */
    fun buildHashedImagePath(
        pathMask: String,
        hashMask: String,
        size: Int = 1000
    ): String {
        // Only the first 7 hex characters of the digest go into the path.
        val hash = md5(
            hashMask.replace("#WIDTH#", size.toString())
                .replace("#HEIGHT#", "0")
                .replace("#CROP#", "0")
        )?.take(7)
        // The combined token is replaced first. Otherwise the "#SIZE#" pass would consume its tail
        // and leave "#HASH#" behind.
        var result = pathMask.replace("#HASH##SIZE#", "${hash ?: ""}_$size")
        result = result.replace("#SIZE#", "_$size")
        return result
    }

    /**
     * Extracts the YouTube ID from a URL like "youtube.com/embed/xxxxx".
     */
    fun extractYoutubeId(url: String): String {
        val matcher = youtubeUrlPattern.matcher(url)
        return if (matcher.find()) {
            matcher.group(1)!!.split("?")[0]
        } else ""
    }

    // ═══════════════════════════════════════════════════════════
    //  The names callers use (the same helpers as above)
    // ═══════════════════════════════════════════════════════════

    val dayMonthFormat: SimpleDateFormat
        get() = monthDayFormat

    val dateTimeLongFormat: SimpleDateFormat
        get() = longDateWithTimeFormat

    fun getDateLongFormat(): SimpleDateFormat = longDateFormat
    fun getDotDateFormat(): SimpleDateFormat = shortDateFormat
    fun getDayWeekdayFormat(): SimpleDateFormat = dateDayHeaderFormat

    fun formatTime(timestamp: Long): String = formatTimeOfDay(timestamp)
    fun formatDayMonth(timestamp: Long): String = formatMonthDay(timestamp)

    /** The full day name on tablets, the short one on phones. */
    fun formatWeekday(timestamp: Long, isTablet: Boolean): String = formatDayOfWeek(timestamp, isTablet)

    /** An ISO date-time string in [format]; a date of today shows only its time when [checkToday]. */
    fun reformatDate(source: String, format: SimpleDateFormat, checkToday: Boolean): String =
        formatFromCustomFormat(source, format, checkToday)

    fun formatDate(source: String, format: SimpleDateFormat, checkToday: Boolean): String =
        formatFromCustomFormat(source, format, checkToday)

    fun getAgeInYears(birthDate: String): Int = calculateAgeYears(birthDate)

    fun getDensity(context: Context): Float = getScreenDensityScale(context)

    /** The width images are requested at on this screen. */
    fun imageSize(context: Context): Int = getScreenWidth(context)

    fun replaceSizeToken(urlContainer: ImageUrlParams): String = replaceResizeTokens(urlContainer)
    fun replaceToken(urlContainer: ImageUrlParams): String = replaceResizeTokens(urlContainer)

    fun buildHashedPath(pathMask: String, hashMask: String, size: Int = 1000): String =
        buildHashedImagePath(pathMask, hashMask, size)

    fun buildImageUrl(pathMask: String?, hashMask: String?): String =
        buildHashedImagePath(pathMask ?: "", hashMask ?: "")

    /**
     * The (width, height) an image takes when shown at the container's width: the width of the
     * screen (or the image's own width), the height keeping the image's aspect ratio.
     */
    fun computeTargetSize(urlContainer: ImageUrlParams): Pair<Int, Int> {
        val targetWidth = if (urlContainer.screenWidth > 0) urlContainer.screenWidth else urlContainer.width
        val targetHeight = if (urlContainer.width > 0 && urlContainer.height > 0) {
            (targetWidth.toLong() * urlContainer.height / urlContainer.width).toInt()
        } else {
            targetWidth / 2
        }
        return Pair(targetWidth, targetHeight)
    }
}
