/*
 * Builds a PrecomputedText.Params.Builder from a TextPaint. The PrecomputedText API needs Android
 * API level 28 or later.
 */
package unnamed;

import android.text.PrecomputedText;
import android.text.TextPaint;

public final class TextParamsBuilderFactory {

    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }
}
