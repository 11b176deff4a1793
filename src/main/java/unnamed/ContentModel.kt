/*
 * Models a copy-to-clipboard payload as either a text expression or a URL expression. Two payloads
 * are compared by evaluating both, and a payload is hashed by its kind and its expression.
 */
package unnamed

import android.net.Uri

/**
 * What a DivKit copy-to-clipboard action copies (DivKit: com.yandex.div2.DivActionCopyToClipboardContent): a text
 * or a URL. Two contents are equivalent when both are of one kind and resolve alike, each with its own resolver.
 */
sealed class ContentModel : Hashable {
    class Text(@JvmField val value: Expression<String>) : ContentModel()

    class Url(@JvmField val value: Expression<Uri>) : ContentModel()

    /**
     * A null argument, or one of the other kind, gives false. Each side is evaluated with its own
     * resolver, so one expression can give different values under two resolvers.
     */
    fun isEquivalentTo(other: ContentModel?, resolver: Resolver, otherResolver: Resolver): Boolean = when (this) {
        is Text -> other is Text && value.evaluate(resolver) == other.value.evaluate(otherResolver)
        is Url -> other is Url && value.evaluate(resolver) == other.value.evaluate(otherResolver)
    }

    /**
     * The hash adds the hash of the concrete class to the expression's own hash. Nothing is
     * evaluated, so no resolver is needed.
     */
    override fun hash(): Int = this::class.hashCode() + when (this) {
        is Text -> value.hashCode()
        is Url -> value.hashCode()
    }
}
