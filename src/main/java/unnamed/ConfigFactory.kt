/*
 * Builds a default h44 from the context through h44.a followed by d.
 */
package unnamed

import android.content.Context

fun createDefaultConfig(context: Context): h44 {
    return h44.a(context).d()
}
