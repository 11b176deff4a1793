/*
 * Routes closed-caption payloads from user data to caption tracks. createTracks must run first: it
 * opens one track per supplied format and fills the outputs array that consume later hands to
 * CeaUtil. consume reads a fixed nine-byte header and passes the rest of the buffer on only when
 * all three header values match. Any other payload is dropped.
 */
package unnamed;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.extractor.CeaUtil;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.extractor.TrackOutput;

@java.lang.Deprecated
final class Cea608Extractor
{
  /**
   * Caption formats in track order. Entry i describes the track stored at outputs[i].
   */
  private final java.util.List<com.google.android.exoplayer2.v0> formats;
  /**
   * Sized from the format list. Each slot stays null until createTracks fills it.
   */
  private final TrackOutput[] outputs;
  
  public Cea608Extractor(java.util.List<com.google.android.exoplayer2.v0> paramList)
  {
    formats = paramList;
    outputs = new TrackOutput[paramList.size()];
  }
  
  public void consume(long paramLong, ParsableByteArray paramData)
  {
    // The header is two 4-byte ints plus one byte, so any payload shorter than 9 bytes cannot hold
    // it and is skipped unread.
    if (paramData.bytesLeft() < 9) {
      return;
    }
    // These reads advance the buffer, so CeaUtil.consume starts at the byte right after the
    // header. A mismatch still leaves the header consumed.
    int i = paramData.readInt();
    int j = paramData.readInt();
    int k = paramData.readUnsignedByte();
    // user data start code, "GA94" identifier and closed caption data type
    if ((i == 434) && (j == 1195456820) && (k == 3)) {
      CeaUtil.consume(paramLong, paramData, outputs);
    }
  }
  
  public void createTracks(ExtractorOutput paramExtractorOutput, TsPayloadReader.TrackIdGenerator paramIdGenerator)
  {
    // Each format gets a fresh id pair from the generator, so calling this twice creates a second
    // set of tracks and overwrites outputs.
    for (int i = 0; i < outputs.length; i++)
    {
      paramIdGenerator.generateNewId();
      TrackOutput localTrackOutput = paramExtractorOutput.track(paramIdGenerator.getTrackId(), 3);
      com.google.android.exoplayer2.v0 localFormat = formats.get(i);
      String str = localFormat.m;
      boolean bool1 = "application/cea-608".equals(str);
      boolean bool2 = true;
      boolean bool3;
      if (bool1) {
        bool3 = true;
      } else {
        bool3 = false;
      }
      // bool2 stays true only for the 608 or 708 caption MIME types. Any other string, including
      // null, makes checkArgument throw.
      if (!bool3)
      {
        if (!"application/cea-708".equals(str)) {
          bool2 = false;
        }
      }
      Assertions.checkArgument(bool2, "Invalid closed caption MIME type provided: " + str);
      // The new format takes the generated format id and the checked MIME type, plus several
      // fields copied from the supplied format.
      localTrackOutput.format(new com.google.android.exoplayer2.v0.b().U(paramIdGenerator.getFormatId()).g0(str).i0(localFormat.e).X(localFormat.d).H(localFormat.E).V(localFormat.o).G());
      // Stored at the same index as its format, so consume writes each caption stream to its own
      // track.
      outputs[i] = localTrackOutput;
    }
  }
}
