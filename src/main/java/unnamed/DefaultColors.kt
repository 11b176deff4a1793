/*
 * Holds a shared ByteString decoded from a fixed hex literal.
 */
package unnamed

import okio.ByteString
import okio.ByteString.Companion.decodeHex

val defaultColor = "000000ffff".decodeHex()
