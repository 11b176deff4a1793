/*
 * Splits an upstream stream into payload runs of chunkSize bytes, which read returns, each
 * followed by a side chunk: a one-byte length header and its data, which go to the listener
 * instead of the caller. read counts down remainingInChunk and calls readChunk when it reaches
 * zero; open and close throw rather than reach upstream.
 */
package unnamed;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.List;
import java.util.Map;

@Deprecated
final class ChunkedDataSource implements DataSource {

  public interface ChunkListener {
    void onChunkRead(ParsableByteArray chunk);
  }

  private final DataSource upstream;
  private final int chunkSize;
  private final ChunkedDataSource.ChunkListener listener;
  private final byte[] headerBuffer;

  /**
   * Payload bytes left before the next side chunk; it starts at chunkSize, so the stream opens
   * with payload.
   */
  private int remainingInChunk;

  public ChunkedDataSource(
      DataSource upstream, int chunkSize, ChunkedDataSource.ChunkListener listener) {
    Assertions.checkArgument(chunkSize > 0);
    this.upstream = upstream;
    this.chunkSize = chunkSize;
    this.listener = listener;
    headerBuffer = new byte[1];
    remainingInChunk = chunkSize;
  }

  @Override
  public long open(DataSpec dataSpec) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void addTransferListener(TransferListener transferListener) {
    Assertions.checkNotNull(transferListener);
    upstream.addTransferListener(transferListener);
  }

  @Override
  public void close() {
    throw new UnsupportedOperationException();
  }

  @Override
  public Map<String, List<String>> getResponseHeaders() {
    return upstream.getResponseHeaders();
  }

  @Override
  @Nullable
  public Uri getUri() {
    return upstream.getUri();
  }

  @Override
  public int read(byte[] buffer, int offset, int readLength) throws IOException {
    if (remainingInChunk == 0) {
      if (!readChunk()) {
        return -1;
      }
      remainingInChunk = chunkSize;
    }

    // Requests never cross a chunk boundary: with chunkSize 100, 30 bytes left and readLength 64,
    // only 30 bytes are asked for.
    int bytesRead = upstream.read(buffer, offset, Math.min(remainingInChunk, readLength));
    if (bytesRead != -1) {
      remainingInChunk -= bytesRead;
    }
    return bytesRead;
  }

  private boolean readChunk() throws IOException {
    if (upstream.read(headerBuffer, 0, 1)
        == -1) {
      return false;
    }

    // Header times 16 gives the data length: a header of 0x03 means 48 bytes, so lengths run from
    // 0 to 4080.
    int chunkDataLength = (headerBuffer[0] & 0xFF) << 4;
    // A zero header is an empty side chunk: no data is read and the listener is skipped.
    if (chunkDataLength == 0) {
      return true;
    }

    byte[] chunkData = new byte[chunkDataLength];
    int chunkDataOffset = 0;
    // Loops because upstream may return fewer bytes than asked; reaching the end midway drops the
    // chunk and ends the stream.
    while (chunkDataLength > 0) {
      int bytesRead = upstream.read(chunkData, chunkDataOffset, chunkDataLength);
      if (bytesRead == -1) {
        return false;
      }
      chunkDataOffset += bytesRead;
      chunkDataLength -= bytesRead;
    }

    int trimmedLength = chunkData.length;
    // Strips trailing zeros: 48 bytes ending in 5 zeros reach the listener with a 43-byte limit,
    // and an all-zero chunk reaches nobody.
    while (trimmedLength > 0 && chunkData[trimmedLength - 1] == 0) {
      trimmedLength--;
    }
    if (trimmedLength > 0) {
      ParsableByteArray chunkBuffer = new ParsableByteArray(chunkData, trimmedLength);
      listener.onChunkRead(chunkBuffer);
    }

    return true;
  }
}
