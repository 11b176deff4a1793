/*
 * Extension helpers that answer whether change flags or a change mode cover state, data or
 * visibility changes; the resolver forms resolve the mode first, then reuse the two properties
 * below.
 */
package unnamed

internal fun List<ChangeFlag>.containsStateChange(): Boolean =
    contains(ChangeFlag.STATE_CHANGE)

internal fun List<ChangeFlag>.containsDataChange(): Boolean =
    contains(ChangeFlag.DATA_CHANGE)

internal fun List<ChangeFlag>.containsVisibilityChange(): Boolean =
    contains(ChangeFlag.VISIBILITY_CHANGE)

internal fun StateHolder.hasStateChange(resolver: Resolver): Boolean =
    mode.resolve(resolver).includesStateChange

internal fun ChangeEvent<*>.hasDataChange(resolver: Resolver): Boolean =
    change.resolve(resolver).includesDataChange

/**
 * ANY_CHANGE counts as both a state change and a data change.
 */
internal val ChangeMode.includesStateChange: Boolean
    get() = this == ChangeMode.STATE_CHANGE || this == ChangeMode.ANY_CHANGE

internal val ChangeMode.includesDataChange: Boolean
    get() = this == ChangeMode.DATA_CHANGE || this == ChangeMode.ANY_CHANGE
