/*
 * Works out where the still photo and the embedded MP4 video lie inside a motion photo file, from
 * an ordered list of track descriptions. The tracks are laid out back to back, so
 * toMotionPhotoMetadata walks them from last to first, subtracting each length from a running end
 * position. The first track begins the file and is taken as the photo.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata;

import java.util.List;

/**
 * {@link MotionPhotoParser} converts a list of track descriptions into {@link
 * MotionPhotoMetadata}.
 */
@Deprecated
final class MotionPhotoParser {

  /** Holds information about a single track. */
  public static final class Track {
    public final String mimeType;
    public final String label;
    /**
     * Byte length of the track; not read for the first track, whose extent is whatever space
     * remains.
     */
    public final long length;
    /**
     * Read only for the first track, where it is removed from the end of that track.
     */
    public final long padding;

    public Track(String mimeType, String label, long length, long padding) {
      this.mimeType = mimeType;
      this.label = label;
      this.length = length;
      this.padding = padding;
    }
  }

  public final long mediaLength;
  public final List<Track> tracks;

  public MotionPhotoParser(long mediaLength, List<Track> tracks) {
    this.mediaLength = mediaLength;
    this.tracks = tracks;
  }

  /** Returns the parsed motion photo metadata, or null if it cannot be determined. */
  @Nullable
  public MotionPhotoMetadata toMotionPhotoMetadata(long enclosingEndPosition) {
    // A photo and at least one more track are needed.
    if (tracks.size() < 2) {
      return null;
    }
    long photoStartPosition = -1L;
    long photoSize = -1L;
    long videoStartPosition = -1L;
    long videoSize = -1L;
    boolean isGoogleMotionPhoto = false;
    // Example: with an end of 1000, a last video/mp4 track of length 300 and a first track with
    // padding 10, the video spans 700 to 1000 and the photo 0 to 690.
    for (int i = tracks.size() - 1; i >= 0; i--) {
      Track track = tracks.get(i);
      // The flag carries over between iterations, so if the mp4 track is empty, the nearest
      // earlier non-empty track is taken as the video.
      isGoogleMotionPhoto |= "video/mp4".equals(track.mimeType);
      long trackStartPosition;
      if (i == 0) {
        // the first track starts the file; its padding is not part of it
        enclosingEndPosition -= track.padding;
        trackStartPosition = 0;
      } else {
        trackStartPosition = enclosingEndPosition - track.length;
      }
      long trackEndPosition = enclosingEndPosition;
      enclosingEndPosition = trackStartPosition;
      if (isGoogleMotionPhoto && trackStartPosition != trackEndPosition) {
        videoSize = trackEndPosition - trackStartPosition;
        videoStartPosition = trackStartPosition;
        isGoogleMotionPhoto = false;
      }
      if (i == 0) {
        photoStartPosition = trackStartPosition;
        // The photo starts at 0, so its end position also serves as its size.
        photoSize = trackEndPosition;
      }
    }
    if (videoStartPosition != -1L
        && videoSize != -1L
        && photoStartPosition != -1L
        && photoSize != -1L) {
      return new MotionPhotoMetadata(
          photoStartPosition, photoSize, mediaLength, videoStartPosition, videoSize);
    }
    return null;
  }
}
