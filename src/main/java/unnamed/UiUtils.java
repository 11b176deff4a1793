/*
 * Static view helpers: a clamped percentage, an mm:ss label from milliseconds, and system-bar
 * flags chosen by API level.
 */
package unnamed;

import android.os.Build;
import android.view.View;

public class UiUtils {

    private static final int sdkVersion = Build.VERSION.SDK_INT;

    public static int calculatePercent(long loadedPercent, long videoDuration) {
        // 30000 of 120000 gives 25; a duration of zero or less gives 0, and a loaded value past
        // the duration is capped at 100.
        int loadPercent = videoDuration > 0 ? (int) ((1d * loadedPercent / videoDuration) * 100) : 0;
        return Math.min(Math.max(0, loadPercent), 100);
    }

    public static String formatDuration(long millis) {
        StringBuilder time = new StringBuilder();
        // Minutes are not capped at 60: 754000 ms gives 12 minutes and 34 seconds, shown as 12:34,
        // and 65000 ms shows as 01:05.
        long minutes = millis / 60000;
        long second = millis % (1000 * 60 * 60) % (60 * 1000) / 1000;
        if (minutes >= 10) time.append(minutes);
        else if (minutes > 0) time.append(0).append(minutes); else time.append(0).append(0);
        time.append(":");
        if (second >= 10) time.append(second);
        else if (second > 0) time.append(0).append(second); else time.append(0).append(0);
        return time.toString();
    }

    public static void setFullscreen(View view, boolean b) {
        if (view == null)
            return;

        // true restores the visible system UI; false hides the bars with the fullest flag set the
        // API level allows, using sdkVersion, which is read once when the class loads.
        if (b) {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        } else {
            if(sdkVersion >= 19) {
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else if (sdkVersion >= 16) {
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN);
            } else {
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
            }
        }
    }
}
