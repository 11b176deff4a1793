/*
 * Parses AC-3 and E-AC-3 audio headers: it finds syncframes in a ByteBuffer, derives frame sizes
 * and sample counts from raw header bytes, decodes a full sync header from a BitReader into an
 * Ac3SyncInfo, and builds a format object from format data in a ByteReader. All methods are
 * static, and the only state they share is the constant lookup tables below, which are indexed by
 * bit fields read from the headers. The bit-level parsers read fields strictly in stream order, so
 * each read or skip depends on the ones before it.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmInitData;

import java.nio.ByteBuffer;

@Deprecated
public final class Ac3Util {

  /** Holds sample format information as presented by a syncframe header. */
  public static final class Ac3SyncInfo {

    /**
     * Null only for an AC-3 header whose sample-rate code is 3; otherwise audio/ac3, audio/eac3 or
     * audio/eac3-joc.
     */
    @Nullable public final String mimeType;
    public final int channelCount;
    public final int sampleRate;
    /**
     * Size of the whole syncframe in bytes, or -1 when an AC-3 header's codes fall outside the
     * frame size tables.
     */
    public final int frameSize;
    public final int sampleCount;

    public final int bitrate;

    /**
     * The E-AC-3 stream type 0, 1 or 2, copied as is; -1 for AC-3 and for stream type 3.
     */
    public final int dolbyMode;

    /**
     * Argument order differs from field order: dolbyMode comes second, right after the mime type.
     */
    private Ac3SyncInfo(
        @Nullable String mimeType,
        int dolbyMode,
        int channelCount,
        int sampleRate,
        int frameSize,
        int sampleCount,
        int bitrate) {
      this.mimeType = mimeType;
      this.dolbyMode = dolbyMode;
      this.channelCount = channelCount;
      this.sampleRate = sampleRate;
      this.frameSize = frameSize;
      this.sampleCount = sampleCount;
      this.bitrate = bitrate;
    }
  }

  /**
   * Audio blocks per frame, indexed by the 2-bit block-count code; code 3 means six blocks.
   */
  private static final int[] BLOCK_COUNTS = new int[] {1, 2, 3, 6};
  /**
   * Indexed by the 2-bit sample-rate code; only codes 0 to 2 have an entry.
   */
  private static final int[] SAMPLE_RATES = new int[] {48000, 44100, 32000};
  /**
   * Used by E-AC-3 when the sample-rate code is 3, indexed by the next 2-bit field; each value is
   * half the matching SAMPLE_RATES entry.
   */
  private static final int[] HALF_SAMPLE_RATES = new int[] {24000, 22050, 16000};
  /**
   * Channels per 3-bit channel-mode code, not counting the extra channel added when the
   * low-frequency flag is set.
   */
  private static final int[] CHANNEL_COUNTS = new int[] {2, 1, 2, 3, 3, 4, 4, 5};
  /**
   * Bitrates in kbit/s; AC-3 indexes them by frame-size code divided by 2, so codes 0 to 37 map
   * onto these 19 entries.
   */
  private static final int[] BITRATES =
      new int[] {
        32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640
      };
  /**
   * Frame sizes at 44.1 kHz in 2-byte words, one per BITRATES entry; getTableFrameSize doubles
   * them to get bytes.
   */
  private static final int[] FRAME_SIZES_44_1 =
      new int[] {69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114,
          1253, 1393};

  // bytes per frame * 8 bits * sample rate / (blocks * 256 samples)
  private static int computeBitrate(int frameSize, int sampleRate, int audioBlocks) {
    // 8 bits over 256 samples cancels to a divisor of 32; 1536 bytes at 48000 Hz with 6 blocks
    // gives 1536 * 48000 / 192 = 384000. The product stays within int because E-AC-3 frames are at
    // most (2047 + 1) * 2 = 4096 bytes.
    return frameSize * sampleRate / (audioBlocks * 32);
  }

  /** Returns the offset of the first syncframe from the buffer's position, or -1 if none is found. */
  public static int findSyncframeOffset(ByteBuffer buffer) {
    int startIndex = buffer.position();
    // The last start tried still leaves the 4-byte read at i + 4 below the limit; with fewer than
    // 10 bytes remaining the loop never runs and -1 is returned.
    int endIndex = buffer.limit() - 10;
    for (int i = startIndex; i <= endIndex; i++) {
      // Masking off bit 0 lets two values that differ only in their lowest bit both match the
      // constant.
      if ((BufferUtil.getInt(buffer, i + 4) & ~1) == -126718022) {
        return i - startIndex;
      }
    }
    return -1;
  }

  public static com.google.android.exoplayer2.v0 createAc3Format(
      ByteReader byteReader, String trackId, String language, @Nullable DrmInitData drmInitData) {
    BitReader bitReader = new BitReader();
    bitReader.reset(byteReader);
    int fscod = bitReader.readBits(2);
    int sampleRate = SAMPLE_RATES[fscod];
    bitReader.skipBits(8);
    // The channel-mode code maps to a base count, and a set flag bit right after it adds one; code
    // 7 with the flag gives 6.
    int channelCount = CHANNEL_COUNTS[bitReader.readBits(3)];
    if (bitReader.readBits(1) != 0) {
      channelCount++;
    }
    int frmsizecod = bitReader.readBits(5);
    // Here the 5-bit code indexes BITRATES directly instead of being halved, and the kbit/s value
    // is scaled to bit/s.
    int bitrate = BITRATES[frmsizecod] * 1000;
    // Alignment has to happen before the position is copied back, so the ByteReader resumes at the
    // first whole byte after the bits consumed.
    bitReader.byteAlign();
    byteReader.setPosition(bitReader.getBytePosition());
    return new com.google.android.exoplayer2.v0.b()
        .U(trackId)
        .g0("audio/ac3")
        .J(channelCount)
        .h0(sampleRate)
        .O(drmInitData)
        .X(language)
        .I(bitrate)
        .b0(bitrate)
        .G();
  }

  /** Returns the number of audio samples in the AC-3 or E-AC-3 syncframe at the buffer's position. */
  public static int getEac3SampleCount(ByteBuffer buffer) {
    // Absolute gets relative to the position leave the buffer's position unchanged; a value above
    // 10 in the top 5 bits of byte 5 means E-AC-3.
    boolean isEac3 = ((buffer.get(buffer.position() + 5) & 0xF8) >> 3) > 10;
    if (isEac3) {
      // When the top two bits of byte 4 are 3 the frame has six blocks; otherwise the next two
      // bits index BLOCK_COUNTS, so byte 4 = 0x20 gives code 2, 3 blocks and 768 samples.
      int numblkscod =
          ((buffer.get(buffer.position() + 4) & 0xC0) >> 6) != 0x03
              ? ((buffer.get(buffer.position() + 4) & 0x30) >> 4)
              : 3;
      return BLOCK_COUNTS[numblkscod] * 256;
    }
    return 1536;
  }

  /**
   * Returns an {@link Ac3SyncInfo} instance read from the given {@link BitReader}.
   *
   * @param bitArray The bit reader containing the sync info.
   * @return The {@link Ac3SyncInfo} instance the reader starts with.
   */
  public static Ac3SyncInfo parseSyncInfo(BitReader bitArray) {
    // Peeks at the 5-bit field 40 bits in, then rewinds so both branches parse from the start of
    // the frame.
    int initialPosition = bitArray.getPosition();
    bitArray.skipBits(40);
    // bsid values above 10 mark an E-AC-3 stream
    boolean isEac3 = bitArray.readBits(5) > 10;
    bitArray.setPosition(initialPosition);

    int channelCount;
    int sampleRate;
    int frameSize;
    int sampleCount;
    int bitrate;
    int dolbyMode = -1;

    @Nullable String mimeType;
    if (isEac3) {
      bitArray.skipBits(16); // syncword

      // Stream type 3 matches no case, which leaves dolbyMode at -1.
      int strmtyp = bitArray.readBits(2);
      switch (strmtyp) {
        case 0:
          dolbyMode = 0;
          break;
        case 1:
          dolbyMode = 1;
          break;
        case 2:
          dolbyMode = 2;
          break;
      }

      bitArray.skipBits(3); // substreamid

      // The 11-bit field counts 2-byte words minus one; 767 gives (767 + 1) * 2 = 1536 bytes.
      frameSize = (bitArray.readBits(11) + 1) * 2; // frmsiz

      int fscod = bitArray.readBits(2);

      int numblkscod;
      int audioBlocks;
      // Code 3 switches to the half sample rates and has no block-count field, so six blocks are
      // assumed; numblkscod is set to 3 for the checks further down.
      if (fscod == 3) {
        sampleRate = HALF_SAMPLE_RATES[bitArray.readBits(2)];
        numblkscod = 3;
        audioBlocks = 6;
      } else {
        numblkscod = bitArray.readBits(2);
        audioBlocks = BLOCK_COUNTS[numblkscod];
        sampleRate = SAMPLE_RATES[fscod];
      }
      sampleCount = audioBlocks * 256;
      bitrate = computeBitrate(frameSize, sampleRate, audioBlocks);

      int acmod = bitArray.readBits(3);
      boolean lfeon = bitArray.readBit();

      channelCount = CHANNEL_COUNTS[acmod] + (lfeon ? 1 : 0);

      bitArray.skipBits(10); // bsid, dialnorm

      // From here on, each optional field is preceded by a flag bit or depends on acmod, strmtyp,
      // lfeon or numblkscod. Each read must happen in exactly this order, because one missing or
      // extra bit shifts every later field, including the bits that decide the mime type.
      if (bitArray.readBit()) {
        bitArray.skipBits(8);
      }

      if (acmod == 0) {
        bitArray.skipBits(5);
        if (bitArray.readBit()) {
          bitArray.skipBits(8);
        }
      }

      if (strmtyp == 1 && bitArray.readBit()) {
        bitArray.skipBits(16);
      }

      if (bitArray.readBit()) {
        if (acmod > 2) {
          bitArray.skipBits(2);
        }
        if ((acmod & 0x01) != 0 && acmod > 2) {
          bitArray.skipBits(6);
        }
        if ((acmod & 0x4) != 0) {
          bitArray.skipBits(6);
        }
        if (lfeon && bitArray.readBit()) {
          bitArray.skipBits(5);
        }
        // This whole group of fields is present only for stream type 0.
        if (strmtyp == 0) {
          if (bitArray.readBit()) {
            bitArray.skipBits(6);
          }
          if (acmod == 0 && bitArray.readBit()) {
            bitArray.skipBits(6);
          }
          if (bitArray.readBit()) {
            bitArray.skipBits(6);
          }
          int mixdef = bitArray.readBits(2);
          if (mixdef == 0x01) {
            bitArray.skipBits(5);
          } else if (mixdef == 0x02) {
            bitArray.skipBits(12);
          } else if (mixdef == 0x03) {
            int mixdeflen = bitArray.readBits(5);
            if (bitArray.readBit()) {
              bitArray.skipBits(5);
              if (bitArray.readBit()) {
                bitArray.skipBits(4);
              }
              if (bitArray.readBit()) {
                bitArray.skipBits(4);
              }
              if (bitArray.readBit()) {
                bitArray.skipBits(4);
              }
              if (bitArray.readBit()) {
                bitArray.skipBits(4);
              }
              if (bitArray.readBit()) {
                bitArray.skipBits(4);
              }
              if (bitArray.readBit()) {
                bitArray.skipBits(4);
              }
              if (bitArray.readBit()) {
                bitArray.skipBits(4);
              }
              if (bitArray.readBit()) {
                if (bitArray.readBit()) {
                  bitArray.skipBits(4);
                }
                if (bitArray.readBit()) {
                  bitArray.skipBits(4);
                }
              }
            }

            if (bitArray.readBit()) {
              bitArray.skipBits(5);
              if (bitArray.readBit()) {
                bitArray.skipBits(7);
                if (bitArray.readBit()) {
                  bitArray.skipBits(8);
                }
              }
            }

            // Skips the variable section: (mixdeflen + 2) bytes, so a length of 3 skips 40 bits.
            // byteAlign then drops any part of a byte that is left.
            bitArray.skipBits((mixdeflen + 2) * 8);
            bitArray.byteAlign();
          }

          if (acmod < 2) {
            if (bitArray.readBit()) {
              bitArray.skipBits(14);
            }
            if (acmod == 0 && bitArray.readBit()) {
              bitArray.skipBits(14);
            }
          }

          // With one block (code 0) a single 5-bit field follows; otherwise each of the
          // audioBlocks blocks has its own flag and an optional 5-bit field.
          if (bitArray.readBit()) {
            if (numblkscod == 0) {
              bitArray.skipBits(5);
            } else {
              for (int blk = 0; blk < audioBlocks; blk++) {
                if (bitArray.readBit()) {
                  bitArray.skipBits(5);
                }
              }
            }
          }
        }
      }

      if (bitArray.readBit()) {
        bitArray.skipBits(5);
        if (acmod == 2) {
          bitArray.skipBits(4);
        }
        if (acmod >= 6) {
          bitArray.skipBits(2);
        }

        if (bitArray.readBit()) {
          bitArray.skipBits(8);
        }

        if (acmod == 0 && bitArray.readBit()) {
          bitArray.skipBits(8);
        }

        if (fscod < 3) { // if not half sample rate
          bitArray.skipBit();
        }
      }

      if (strmtyp == 0 && numblkscod != 0x03) {
        bitArray.skipBit();
      }

      // When numblkscod is 3 the 6 bits are skipped without reading a flag; otherwise a flag bit
      // decides.
      if (strmtyp == 2 && (numblkscod == 0x03 || bitArray.readBit())) {
        bitArray.skipBits(6);
      }

      // Evaluated left to right with short-circuiting: a clear first bit stops reading.
      // audio/eac3-joc needs the flag set, then a 6-bit value of 1 and an 8-bit value of 1.
      mimeType =
          bitArray.readBit() && bitArray.readBits(6) == 1 && bitArray.readBits(8) == 1
              ? "audio/eac3-joc"
              : "audio/eac3";
    } else {
      bitArray.skipBits(32);

      int fscod = bitArray.readBits(2);
      // Code 3 gives a null mime type; getTableFrameSize then returns -1, and sampleRate becomes
      // -1 below.
      mimeType = fscod == 3 ? null : "audio/ac3";
      int frmsizecod = bitArray.readBits(6);
      // Two consecutive frame-size codes share a bitrate: code 28 or 29 gives BITRATES[14] = 448
      // kbit/s, stored as 448000.
      bitrate = BITRATES[frmsizecod / 2] * 1000;
      frameSize = getTableFrameSize(fscod, frmsizecod);
      bitArray.skipBits(8);
      int acmod = bitArray.readBits(3);

      // The channel mode decides which 2-bit fields come before the low-frequency flag: one for
      // odd modes other than 1, one when bit 2 is set, and one for mode 2.
      if ((acmod & 0x01) != 0 && acmod != 1) {
        bitArray.skipBits(2);
      }
      if ((acmod & 0x4) != 0) {
        bitArray.skipBits(2);
      }
      if (acmod == 2) {
        bitArray.skipBits(2);
      }

      sampleRate = fscod < SAMPLE_RATES.length ? SAMPLE_RATES[fscod] : -1;
      boolean lfeon = bitArray.readBit();
      channelCount = CHANNEL_COUNTS[acmod] + (lfeon ? 1 : 0);
      sampleCount = 1536;
    }

    return new Ac3SyncInfo(
        mimeType, dolbyMode, channelCount, sampleRate, frameSize, sampleCount, bitrate);
  }

  /** Returns the size in bytes of the syncframe starting with the given header, or -1. */
  public static int getFrameSize(byte[] header) {
    // At least six bytes are needed, because byte 5 decides the variant and bytes 2 to 4 hold the
    // size fields.
    if (header.length < 6) {
      return -1;
    }
    boolean isEac3 = (header[5] & 0xF8) >> 3 > 10;
    if (isEac3) {
      // The low 3 bits of byte 2 and all of byte 3 form the 11-bit word count; 0x05 and 0xFF give
      // 1535, so (1535 + 1) * 2 = 3072 bytes.
      int frmsiz = ((header[2] & 0x07) << 8) | (header[3] & 0xFF);
      return (frmsiz + 1) * 2;
    } else {
      // AC-3 keeps the sample-rate code in the top 2 bits of byte 4 and the frame-size code in its
      // low 6 bits.
      int fscod = (header[4] & 0xC0) >> 6;
      int frmsizecod = header[4] & 0x3F;
      return getTableFrameSize(fscod, frmsizecod);
    }
  }

  private static int getTableFrameSize(int fscod, int frmsizecod) {
    int freqRange = frmsizecod / 2;
    // Returns -1 for sample-rate code 3 or for a code past the tables; codes up to 37 are
    // accepted, since 37 / 2 = 18 is the last row.
    if (fscod >= 0
        && fscod < SAMPLE_RATES.length
        && frmsizecod >= 0
        && freqRange < FRAME_SIZES_44_1.length) {
      int sampleRate = SAMPLE_RATES[fscod];
      if (sampleRate == 44100) {
        // At 44.1 kHz an odd code adds one word: code 29 gives 2 * (835 + 1) = 1672 bytes.
        return 2 * (FRAME_SIZES_44_1[freqRange] + (frmsizecod % 2));
      }
      int bitrate = BITRATES[freqRange];
      // At the other rates the size is a fixed multiple of the bitrate in kbit/s: 448 gives 1792
      // bytes at 48 kHz and 2688 at 32 kHz.
      return sampleRate == 32000 ? (6 * bitrate) : (4 * bitrate);
    } else {
      return -1;
    }
  }

  /**
   * Returns a {@link com.google.android.exoplayer2.v0} for an E-AC-3 sample, given {@code data}
   * containing the E-AC-3 format data.
   *
   * @param data The {@link ByteReader} of E-AC-3 to read the format data from.
   * @param trackId The track identifier to set on the format.
   * @param language The language to set on the format.
   * @param drmInitData {@link DrmInitData} to be included in the format.
   * @return The generated format.
   */
  public static com.google.android.exoplayer2.v0 createEac3Format(
      ByteReader data, String trackId, String language, @Nullable DrmInitData drmInitData) {
    BitReader bitReader = new BitReader();
    bitReader.reset(data);
    // The first 13 bits give the peak rate in kbit/s, scaled here to bit/s.
    int peakBitrate = bitReader.readBits(13) * 1000;
    bitReader.skipBits(3);

    int fscod = bitReader.readBits(2);
    int sampleRate = SAMPLE_RATES[fscod];
    bitReader.skipBits(10);
    int channelCount = CHANNEL_COUNTS[bitReader.readBits(3)];
    if (bitReader.readBits(1) != 0) {
      channelCount++;
    }

    bitReader.skipBits(3);
    // When dependent substreams are present, a flag among their fields adds two channels.
    int numDepSub = bitReader.readBits(4);
    bitReader.skipBits(1);
    if (numDepSub > 0) {
      bitReader.skipBits(6);
      if (bitReader.readBits(1) != 0) {
        channelCount += 2;
      }
      bitReader.skipBits(1);
    }

    String mimeType;
    // The trailing flag is read only when more than 7 bits remain, so the 7-bit skip and the 1-bit
    // read both fit in the data; shorter data falls back to audio/eac3.
    if (bitReader.bitsLeft() > 7) {
      bitReader.skipBits(7);
      if (bitReader.readBits(1) != 0) {
        mimeType = "audio/eac3-joc";
      } else {
        mimeType = "audio/eac3";
      }
    } else {
      mimeType = "audio/eac3";
    }

    bitReader.byteAlign();
    data.setPosition(bitReader.getBytePosition());

    return new com.google.android.exoplayer2.v0.b()
        .U(trackId)
        .g0(mimeType)
        .J(channelCount)
        .h0(sampleRate)
        .O(drmInitData)
        .X(language)
        .b0(peakBitrate)
        .G();
  }

  /**
   * Returns the value encoded in the syncframe starting inside {@code data} at the given
   * {@code position}.
   *
   * @param data The {@link ByteBuffer} in which the syncframe is located.
   * @param position The offset at which the syncframe starts
   */
  public static int getAc3SyncFrameSize(ByteBuffer data, int position) {
    // Offsets are relative to both the buffer's position and the given position, and absolute gets
    // leave the position unchanged. Unlike getAc3SyncFrameSizeFromBytes, this method checks no
    // byte pattern.
    int dimension0 = data.get(data.position() + position + 7) & 0xFF;
    boolean secondByteOverflow = dimension0 == 0xBB;
    // When byte 7 equals 0xBB the value is read from byte 9 instead of byte 8; bits 4 to 6 give an
    // index from 0 to 7.
    int index =
        data.get(data.position() + position + (secondByteOverflow ? 9 : 8)) >> 4 & 0x07;
    // The result ranges from 40 to 40 << 7 = 5120; index 3 gives 320.
    return 40 << index;
  }

  public static int getAc3SyncFrameSizeFromBytes(byte[] data) {
    // Requires a fixed pattern in bytes 4 to 7, with bit 0 of byte 7 ignored. On a match, up to
    // byte 9 is read, so data needs at least 10 bytes.
    if (data[4] == (byte) 0xF8 && data[5] == 0x72 && data[6] == 0x6F && (data[7] & 0xFE) == 0xBA) {
      boolean secondByteOverflow = (data[7] & 0xFF)==0xBB;
      int index =
          (data[secondByteOverflow ? 9 : 8] >> 4) & 0x07;
      return 40 << index;
    }

    // 0, not -1, signals that the pattern did not match.
    return 0;
  }
}
