package unnamed

import coil.map.Mapper as DataMapper
import coil.request.Options as OptionsHolder

import android.content.ContentResolver
import android.net.Uri

class AndroidResourceUriResolver : DataMapper<Uri, Uri> {

    /**
     * Exactly two segments are required, so an already numeric URI with one segment is not matched
     * and map returns null for it.
     */
    private fun Uri.isAndroidResourceUri(): Boolean =
            scheme == ContentResolver.SCHEME_ANDROID_RESOURCE
                    && authority?.isNotBlank() == true
                    && pathSegments.size == 2 // 0 => type, 1 => res_name

    override fun map(sourceUri: Uri, options: OptionsHolder): Uri? {
        if (!sourceUri.isAndroidResourceUri()) return null

        // The empty fallback is never reached, because the check above already requires a
        // non-blank authority.
        val authority = sourceUri.authority ?: ""
        val res = options.context.packageManager.getResourcesForApplication(authority)

        val resType = sourceUri.pathSegments[0]
        val resName = sourceUri.pathSegments[1]

        val resId = res.getIdentifier(resName, resType, authority)
        // getIdentifier returns 0 when no resource of that type and name exists, and check then
        // throws IllegalStateException with the URI in its message.
        check(resId != 0) { "Invalid android.resource URI: $sourceUri" }

        return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$resId")
    }
}
