/*
 * Describes text styling over the character range start to end. Almost every style attribute is
 * optional, and null means unset, except for two fields: baselineOffset treats 0 as unset and
 * fontSizeUnit treats SP as unset. The companion factories build spans with nothing set, isEmpty
 * checks whether any attribute is set, and merge layers one span's set attributes over another's
 * into a new span with a range chosen by the caller. Spans are ordered by start alone, while
 * equals and hashCode cover every field.
 */
package unnamed

/**
 * Instances are immutable: merge returns a new SpanData and changes neither input. fontSizeUnit is
 * private, so code outside the class sees it only through equals, hashCode, toString, isEmpty and
 * merge.
 */
class SpanData(
    val start: Int,
    val end: Int,
    val alignmentVertical: Alignment?,
    val baselineOffset: Int,
    val fontFamily: String?,
    val fontFeatureSettings: String?,
    val fontSize: Int?,
    private val fontSizeUnit: DensityUnit,
    val fontWeight: FontWeight?,
    val fontWeightValue: Int?,
    val letterSpacing: Double?,
    val lineHeight: Int?,
    val strike: SelectionMode?,
    val textColor: Int?,
    val textShadow: TextShadow?,
    val topOffset: Int?,
    val topOffsetStart: Int?,
    val topOffsetEnd: Int?,
    val underline: SelectionMode?
) : Comparable<SpanData> {

    /**
     * Spans sort by start offset only; for starts 5 and 12 this returns -7. end and the style
     * fields take no part, so two different spans with the same start compare as 0.
     */
    override fun compareTo(other: SpanData): Int = start - other.start

    /**
     * Compares all nineteen constructor values, the range and the private fontSizeUnit included.
     * Two spans with identical styles but different offsets are therefore not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpanData) return false
        if (start != other.start) return false
        if (end != other.end) return false
        if (alignmentVertical != other.alignmentVertical) return false
        if (baselineOffset != other.baselineOffset) return false
        if (fontFamily != other.fontFamily) return false
        if (fontFeatureSettings != other.fontFeatureSettings) return false
        if (fontSize != other.fontSize) return false
        if (fontSizeUnit != other.fontSizeUnit) return false
        if (fontWeight != other.fontWeight) return false
        if (fontWeightValue != other.fontWeightValue) return false
        if (letterSpacing != other.letterSpacing) return false
        if (lineHeight != other.lineHeight) return false
        if (strike != other.strike) return false
        if (textColor != other.textColor) return false
        if (textShadow != other.textShadow) return false
        if (topOffset != other.topOffset) return false
        if (topOffsetStart != other.topOffsetStart) return false
        if (topOffsetEnd != other.topOffsetEnd) return false
        if (underline != other.underline) return false
        return true
    }

    /**
     * Folds the same fields as equals with a multiplier of 31, and each null contributes 0, so
     * equal spans always produce the same hash.
     */
    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + (alignmentVertical?.hashCode() ?: 0)
        result = 31 * result + baselineOffset.hashCode()
        result = 31 * result + (fontFamily?.hashCode() ?: 0)
        result = 31 * result + (fontFeatureSettings?.hashCode() ?: 0)
        result = 31 * result + (fontSize?.hashCode() ?: 0)
        result = 31 * result + fontSizeUnit.hashCode()
        result = 31 * result + (fontWeight?.hashCode() ?: 0)
        result = 31 * result + (fontWeightValue?.hashCode() ?: 0)
        result = 31 * result + (letterSpacing?.hashCode() ?: 0)
        result = 31 * result + (lineHeight?.hashCode() ?: 0)
        result = 31 * result + (strike?.hashCode() ?: 0)
        result = 31 * result + (textColor?.hashCode() ?: 0)
        result = 31 * result + (textShadow?.hashCode() ?: 0)
        result = 31 * result + (topOffset?.hashCode() ?: 0)
        result = 31 * result + (topOffsetStart?.hashCode() ?: 0)
        result = 31 * result + (topOffsetEnd?.hashCode() ?: 0)
        result = 31 * result + (underline?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SpanData(" +
                "start=$start, " +
                "end=$end, " +
                "alignmentVertical=$alignmentVertical, " +
                "baselineOffset=$baselineOffset, " +
                "fontFamily=$fontFamily, " +
                "fontFeatureSettings=$fontFeatureSettings, " +
                "fontSize=$fontSize, " +
                "fontSizeUnit=$fontSizeUnit, " +
                "fontWeight=$fontWeight, " +
                "fontWeightValue=$fontWeightValue, " +
                "letterSpacing=$letterSpacing, " +
                "lineHeight=$lineHeight, " +
                "strike=$strike, " +
                "textColor=$textColor, " +
                "textShadow=$textShadow, " +
                "topOffset=$topOffset, " +
                "topOffsetStart=$topOffsetStart, " +
                "topOffsetEnd=$topOffsetEnd, " +
                "underline=$underline" +
                ")"
    }

    /**
     * Ignores start and end, so only styling counts. A span from createSpan is empty for any
     * range, while one from createSpanWithLineHeight is not, because its lineHeight is set. A
     * baselineOffset of 0 and a fontSizeUnit of SP count as unset, matching how merge reads them.
     */
    fun isEmpty(): Boolean = this.alignmentVertical == null &&
            this.baselineOffset == 0 &&
            this.fontFamily == null &&
            this.fontFeatureSettings == null &&
            this.fontSize == null &&
            this.fontSizeUnit == defaultFontSizeUnit &&
            this.fontWeight == null &&
            this.fontWeightValue == null &&
            this.letterSpacing == null &&
            this.lineHeight == null &&
            this.strike == null &&
            this.textColor == null &&
            this.textShadow == null &&
            this.topOffset == null &&
            this.topOffsetStart == null &&
            this.topOffsetEnd == null &&
            this.underline == null

    /**
     * Each attribute comes from span when span has set it and from this otherwise. The result
     * takes the given start and end instead of either input's range. For example, this with
     * fontSize 16 and textColor A, merged with a span that has fontSize null and textColor B,
     * gives fontSize 16 and textColor B.
     */
    fun merge(span: SpanData, start: Int, end: Int): SpanData {
        val alignmentVertical = span.alignmentVertical ?: this.alignmentVertical
        // 0 is the unset marker, so merge cannot reset a nonzero baselineOffset to 0. A value of 4
        // on this with 0 on span stays 4, while -2 on span gives -2.
        val baselineOffset =
            if (span.baselineOffset == 0) this.baselineOffset else span.baselineOffset
        val fontFamily = span.fontFamily ?: this.fontFamily
        val fontFeatureSettings = span.fontFeatureSettings ?: this.fontFeatureSettings
        val fontSize = span.fontSize ?: this.fontSize
        // Because SP doubles as the default, a span whose unit is SP never replaces a different
        // unit held by this. Only a non-SP unit on span wins.
        val fontSizeUnit =
            if (span.fontSizeUnit == defaultFontSizeUnit) this.fontSizeUnit else span.fontSizeUnit
        val fontWeight = span.fontWeight ?: this.fontWeight
        val fontWeightValue = span.fontWeightValue ?: this.fontWeightValue
        val letterSpacing = span.letterSpacing ?: this.letterSpacing
        val lineHeight = span.lineHeight ?: this.lineHeight
        val strike = span.strike ?: this.strike
        val textColor = span.textColor ?: this.textColor
        val textShadow = span.textShadow ?: this.textShadow
        val topOffset = span.topOffset ?: this.topOffset
        // start/end offsets are taken together with the span's own top offset
        val topOffsetStart = if (span.topOffset != null) span.topOffsetStart else this.topOffsetStart
        val topOffsetEnd = if (span.topOffset != null) span.topOffsetEnd else this.topOffsetEnd
        val underline = span.underline ?: this.underline
        return SpanData(
            start = start,
            end = end,
            alignmentVertical = alignmentVertical,
            baselineOffset = baselineOffset,
            fontFamily = fontFamily,
            fontFeatureSettings = fontFeatureSettings,
            fontSize = fontSize,
            fontSizeUnit = fontSizeUnit,
            fontWeight = fontWeight,
            fontWeightValue = fontWeightValue,
            letterSpacing = letterSpacing,
            lineHeight = lineHeight,
            strike = strike,
            textColor = textColor,
            textShadow = textShadow,
            topOffset = topOffset,
            topOffsetStart = topOffsetStart,
            topOffsetEnd = topOffsetEnd,
            underline = underline
        )
    }

    companion object {
        /**
         * SP is both the unit that every factory span starts with and the value that isEmpty and
         * merge read as unset.
         */
        private val defaultFontSizeUnit: DensityUnit = DensityUnit.SP

        /**
         * Returns a span with every style attribute unset, for which isEmpty is true.
         */
        fun createSpan(start: Int, end: Int): SpanData {
            return SpanData(
                start = start,
                end = end,
                alignmentVertical = null,
                baselineOffset = 0,
                fontFamily = null,
                fontFeatureSettings = null,
                fontSize = null,
                fontSizeUnit = defaultFontSizeUnit,
                fontWeight = null,
                fontWeightValue = null,
                letterSpacing = null,
                lineHeight = null,
                strike = null,
                textColor = null,
                textShadow = null,
                topOffset = null,
                topOffsetStart = null,
                topOffsetEnd = null,
                underline = null
            )
        }

        /**
         * Same as createSpan except for lineHeight, the only attribute set. The result is
         * therefore not empty, and merging it over another span replaces that span's lineHeight.
         */
        fun createSpanWithLineHeight(start: Int, end: Int, lineHeight: Int): SpanData {
            return SpanData(
                start = start,
                end = end,
                alignmentVertical = null,
                baselineOffset = 0,
                fontFamily = null,
                fontFeatureSettings = null,
                fontSize = null,
                fontSizeUnit = defaultFontSizeUnit,
                fontWeight = null,
                fontWeightValue = null,
                letterSpacing = null,
                lineHeight = lineHeight,
                strike = null,
                textColor = null,
                textShadow = null,
                topOffset = null,
                topOffsetStart = null,
                topOffsetEnd = null,
                underline = null
            )
        }
    }
}
