package unnamed

/**
 * Density unit enum.
 *
 * [label] is the unit's string form.
 */
enum class DensityUnit(private val label: String) {
    /**
     * Each label is distinct, so fromLabel maps back to exactly one constant.
     */
    DP("dp"),
    SP("sp"),
    PX("px");

    companion object {
        /**
         * Returns the [DensityUnit] matching the given label, or `null` if no match.
         */
        fun fromLabel(value: String): DensityUnit? = when (value) {
            // Matching is exact and case-sensitive; "DP" returns null.
            DP.label -> DP
            SP.label -> SP
            PX.label -> PX
            else -> null
        }

        /**
         * Returns the string form of [obj].
         */
        fun toLabel(obj: DensityUnit): String = obj.label

        /**
         * Exposed as fields so Java callers can pass the conversion as a function value.
         */
        @JvmField
        val TO_LABEL: (DensityUnit) -> String = { value -> toLabel(value) }
        @JvmField
        val FROM_LABEL: (String) -> DensityUnit? = { value -> fromLabel(value) }
    }
}
