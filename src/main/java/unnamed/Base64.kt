@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
package unnamed

import okio.toUtf8String

import okio.ByteString

/**
 * 64-entry alphabet: a 6-bit value indexes its character.
 */
private val STANDARD =
    ByteString
        .encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/")
        .internalArray()
private val URL_SAFE =
    ByteString
        .encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_")
        .internalArray()

/**
 * Accepts both the standard and URL-safe alphabets. Returns null on any other character or on a
 * single leftover character.
 */
fun decode(encoded: String): ByteArray? {
  // Skip trailing '=' padding and whitespace
  var encodedLength: Int = encoded.length
  // Trailing padding and whitespace are trimmed first so they do not count toward the output
  // length.
  while (encodedLength > 0) {
    when (encoded[encodedLength - 1]) {
      '=',
      '\n',
      '\r',
      ' ',
      '\t', -> encodedLength--
      else -> break
    }
  }

  // Compute length of decoded output.
  val outLen: Int = (encodedLength * 6L / 8L).toInt()

  // Create array to hold the decoded bytes
  val out = ByteArray(outLen)

  // Iterate through the base64 string.
  var buf = 0
  var bits = 0
  var outNdx = 0
  // outLen is an upper bound. Whitespace inside the input counts toward encodedLength but adds no
  // bits, so the result may be trimmed at the end.
  for (i in 0 until encodedLength) {
    var b = -1
    val c = encoded[i].code
    if (65 <= c && c < 91) {
      // character between 'A' and 'Z' (inclusive)
      b = c - 65
    } else {
      // 'a' (97) maps to 26, hence minus 71.
      if (97 <= c && c < 123) {
        // character between 'a' and 'z' (inclusive)
        b = c - 71
      } else {
        // '0' (48) maps to 52, hence plus 4.
        if (48 <= c && c < 58) {
          // character between '0' and '9' (inclusive)
          b = c + 4
        } else {
          when (c) {
              // '+' or '-'
              43, 45 -> b = 62

              // '/' or '_'
              47, 95 -> b = 63
              10, 13, 32, 9 -> continue

              else -> return null
          }
        }
      }
    }
    // byte is valid, add it to the byte buffer
    buf = buf shl 6 or (b and 63)

    // Count the characters taken
    bits++

    // After every fourth character, write out the buffered bytes
    if (bits % 4 == 0) {
      // Four characters hold 24 bits, written as three bytes, high byte first.
      out[outNdx] = (buf shr 16).toByte()
      out[outNdx + 1] = (buf shr 8).toByte()
      out[outNdx + 2] = buf.toByte()
      outNdx += 3
    }
  }

  when (bits % 4){
    // One character gives only 6 bits, less than a byte, so the input is invalid.
    1 -> return null
    // Two characters give 12 bits. Shifting by 12 fills 24 bits, of which the top byte is data.
    2 -> {
      buf = buf shl 12
      out[outNdx++] = (buf shr 16).toByte()
    }

    // Three characters give 18 bits. Shifting by 6 fills 24 bits, of which the top two bytes are
    // data.
    3 -> {
      buf = buf shl 6
      out[outNdx++] = (buf shr 16).toByte()
      out[outNdx++] = (buf shr 8).toByte()
    }
  }

  // Copies only when embedded whitespace left the estimate too large.
  return if (outNdx == out.size) {
    out
  } else {
    out.copyOf(outNdx)
  }
}

fun encodeWithMap(data: ByteArray, map: ByteArray = STANDARD): String {
  // Each started group of three bytes takes four characters. For example, 4 bytes need 8
  // characters.
  val result = ByteArray((data.size + 2) / 3 * 4)

  // Copy completed triplets.
  var ioff = 0
  var ooff = 0
  val len: Int = data.size - data.size % 3

  run {
    while (ioff < len) {
      val i0: Int = data[ioff++].toInt()
      val i1: Int = data[ioff++].toInt()
      val i2: Int = data[ioff++].toInt()
      // `and 0xff` removes sign extension from negative bytes before the 24 bits split into four
      // 6-bit indices.
      result[ooff++] = map[i0 and 0xff shr 2]
      result[ooff++] = map[i0 and 0x3 shl 4 or (i1 and 0xff shr 4)]
      result[ooff++] = map[i1 and 0xf shl 2 or (i2 and 0xff shr 6)]
      result[ooff++] = map[i2 and 0x3f]
    }
  }

  // Copy remaining bytes.
  val left: Int = data.size - len

  // One or two leftover bytes are padded with '=' to a full group of four characters.
  when (left){
    2 -> {
      val i0: Int = data[ioff].toInt()
      val i1: Int = data[ioff + 1].toInt()
      result[ooff++] = map[i0 and 0xff shr 2]
      result[ooff++] = map[i0 and 0x3 shl 4 or (i1 and 0xff shr 4)]
      result[ooff++] = map[i1 and 0xf shl 2]
      result[ooff++] = '='.code.toByte()
    }
    1 -> {
      val i0: Int = data[ioff].toInt()
      result[ooff++] = map[i0 and 0xff shr 2]
      result[ooff++] = map[i0 and 0x3 shl 4]
      result[ooff++] = '='.code.toByte()
      result[ooff++] = '='.code.toByte()
    }
  }

  return result.toUtf8String()
}
