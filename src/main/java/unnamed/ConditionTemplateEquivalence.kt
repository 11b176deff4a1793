package unnamed

/** ConditionTemplate's equals(other, resolver, otherResolver) under the name SealedValue calls. */
fun ConditionTemplate.isSameAs(other: ConditionTemplate?, resolver: Resolver, otherResolver: Resolver): Boolean =
    equals(other, resolver, otherResolver)
