/*
 * Seek map built from parallel per-chunk arrays, where index i gives chunk i's byte size, byte
 * offset, duration and start time. Seeking binary-searches the start times, so they must be
 * ascending and every array must match sizes in length.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.Util;

import java.util.Arrays;

@java.lang.Deprecated
public final class ChunkIndex
  implements SeekMap
{
  private final long durationUs;
  public final int length;
  public final int[] sizes;
  public final long[] durationsUs;
  public final long[] offsets;
  public final long[] timesUs;
  
  public ChunkIndex(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs)
  {
    this.sizes = sizes;
    this.offsets = offsets;
    this.durationsUs = durationsUs;
    this.timesUs = timesUs;
    length = sizes.length;
    if (length > 0)
    {
      long l1 = durationsUs[(length - 1)];
      long l2 = timesUs[(length - 1)];
      // Total duration is the last chunk's start plus its own duration. For example, timesUs {0,
      // 1000} with durationsUs {1000, 500} gives 1500.
      durationUs = (l1 + l2);
    }
    else
    {
      durationUs = 0L;
    }
  }
  
  public int findIndex(long paramLong)
  {
    // Returns the last chunk whose start is at or before the time, clamped into range. With times
    // {0, 1000, 2000}, 1500 gives 1 and -5 gives 0.
    return Util.binarySearchFloor(timesUs, paramLong, true, true);
  }
  
  @Override
  public long getDurationUs()
  {
    return durationUs;
  }
  
  @Override
  public SeekMap.SeekPoints getSeekPoints(long timeUs)
  {
    int index = findIndex(timeUs);
    SeekPoint seekPoint = new SeekPoint(timesUs[index], offsets[index]);
    // A target between two chunk starts yields the pair around it. An exact hit, or any time in
    // the last chunk, yields one point.
    if ((seekPoint.timeUs < timeUs) && (index != length - 1))
    {
      SeekPoint nextSeekPoint = new SeekPoint(timesUs[(index + 1)], offsets[(index + 1)]);
      return new SeekMap.SeekPoints(seekPoint, nextSeekPoint);
    }
    return new SeekMap.SeekPoints(seekPoint);
  }
  
  @Override
  public boolean isSeekable()
  {
    return true;
  }
  
  @Override
  public String toString()
  {
    return "ChunkIndex(length=" + length + ", sizes=" + Arrays.toString(sizes) + ", offsets=" + Arrays.toString(offsets) + ", timeUs=" + Arrays.toString(timesUs) + ", durationsUs=" + Arrays.toString(durationsUs) + ")";
  }
}
