package unnamed

object TableLookup {
    /**
     * Looks up the byte for a character below '~'; other characters map to 0.
     */
    @JvmStatic
    fun lookupByte(c: Char) : Byte {
        // The bound is strict, so '~' itself yields 0.
        return if (c < '~') CharTables.byteTable[c.code] else 0
    }

    /**
     * Looks up the character for an index below 117; other indices map to the zero character.
     */
    @JvmStatic
    fun lookupChar(i: Int) : Char {
        // Also strict, so index 117 yields the zero character.
        return if (i < 117) CharTables.charTable[i] else 0.toChar()
    }
}
