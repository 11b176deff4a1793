package unnamed

import okio.ByteString

/**
 * These five bytes are decoded once, and every read shares this instance.
 */
val defaultColor = ByteString.decodeHex("000000ffff")
