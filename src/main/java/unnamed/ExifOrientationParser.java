/*
 * Glide image header parser that reads only EXIF orientation through ExifInterface. Both type
 * queries answer UNKNOWN, so it never identifies a format. The ByteBuffer orientation call wraps
 * the buffer as a stream and delegates to the stream version, so both paths share one result rule.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import androidx.exifinterface.media.ExifInterface;
import com.bumptech.glide.util.ByteBufferUtil;

public final class ExifOrientationParser implements com.bumptech.glide.load.ImageHeaderParser {
    @Override
    public int getOrientation(@androidx.annotation.NonNull final java.io.InputStream is, @androidx.annotation.NonNull final ArrayPool arrayPool) throws java.io.IOException {
        // A missing Orientation tag defaults to 1.
        final int orientation = new ExifInterface(is).getAttributeInt("Orientation", 1);
        // an undefined orientation is reported as unknown
        return orientation == 0 ? -1 : orientation;
    }

    @Override
    @androidx.annotation.NonNull
    public com.bumptech.glide.load.ImageHeaderParser.ImageType getType(@androidx.annotation.NonNull final java.io.InputStream inputStream) {
        return com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override
    @androidx.annotation.NonNull
    public com.bumptech.glide.load.ImageHeaderParser.ImageType getType(@androidx.annotation.NonNull final java.nio.ByteBuffer byteBuffer) {
        return com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override
    public int getOrientation(@androidx.annotation.NonNull final java.nio.ByteBuffer byteBuffer, @androidx.annotation.NonNull final ArrayPool arrayPool) throws java.io.IOException {
        // Shares the stream path, so a 0 tag still maps to -1 here.
        return getOrientation(ByteBufferUtil.toStream(byteBuffer), arrayPool);
    }
}
