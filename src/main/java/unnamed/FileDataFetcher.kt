/*
 * Turns a local File into an image fetch result. The nested factory wraps each File in a fetcher,
 * and fetch opens the file as a path-based source marked as read from disk.
 */
package unnamed

import okio.Path as FilePath
import okhttp3.Headers

import android.webkit.MimeTypeMap

import java.io.File

class FileDataFetcher(
    private val file: File,
) : ImageFetcher {

    override suspend fun fetch(): FetchResult {
        return ImageSource(
            source = ImageSourceFactory.fromPath(FilePath.fromFile(file)),
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension),
            dataSource = DataSource.DISK,
        )
    }

    class FileDataFetcherFactory : ImageFetcher.Factory<File> {
        override fun create(
            data: File,
            options: OptionsHolder,
            headers: Headers,
        ): ImageFetcher {
            return FileDataFetcher(data)
        }
    }
}
