package unnamed

/** The name some DivKit copies (Variant) use for StringValue.isSameAs. */
fun StringValue.isEquivalentTo(other: StringValue?, resolver: Resolver, otherResolver: Resolver): Boolean =
    isSameAs(other, resolver, otherResolver)
