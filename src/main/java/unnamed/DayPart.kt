/*
 * Maps a forecast day's hour-slot index onto one of four named day parts. The enum's declaration
 * order is the slot order that fromIndex reads.
 */
package unnamed

/**
 * The four six-hour parts of a forecast day, in the order of a day's hour slots (0: night from
 * midnight, 1: morning from 6, 2: day from noon, 3: evening from 18). The widgets keep a part by
 * its name (toString) and show it as a word.
 */
enum class DayPart {
    /**
     * Order matters: slot 2 is NOON, slot 5 wraps to MORNING, and floorMod turns -1 into EVENING
     * instead of throwing.
     */
    NIGHT, MORNING, NOON, EVENING;

    companion object {
        /** The part of a day's slot [index]; later slots count round (4 is night again). */
        fun fromIndex(index: Int): DayPart = values()[Math.floorMod(index, values().size)]
    }
}

/** The forecast builder's name for [DayPart]. */
typealias DayPeriod = DayPart
