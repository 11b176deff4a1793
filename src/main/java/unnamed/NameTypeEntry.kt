package unnamed

/** A DivKit function argument, resolved (DivKit: DivFunctionArgument): its name and value type. */
class NameTypeEntry(
    @JvmField val name: String,
    @JvmField val type: EvaluableType,
)
