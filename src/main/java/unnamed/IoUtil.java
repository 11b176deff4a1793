package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;

import androidx.annotation.Nullable;

import java.io.IOException;

@Deprecated
public final class IoUtil {

  /**
   * Closes a {@link DataSource}, suppressing any {@link IOException} that occurs.
   *
   * @param dataSource The {@link DataSource} to close.
   */
  public static void closeQuietly(@Nullable DataSource dataSource) {
    // Null is accepted and ignored. Only IOException is swallowed, so runtime exceptions from
    // close still propagate.
    try {
      if (dataSource != null) {
        dataSource.close();
      }
    } catch (IOException e) {
      // Ignore.
    }
  }
}
