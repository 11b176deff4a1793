/*
 * Log tag for battery charging tracking, built with the WorkManager Logger prefix.
 */
package unnamed

import androidx.work.Logger

val TAG: String = Logger.tagWithPrefix("BatteryChrgTracker")
