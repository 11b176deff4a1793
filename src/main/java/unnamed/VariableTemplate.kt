/*
 * Exposes its four fields as public Java fields. isSameAs compares two templates by evaluating
 * each one's expressions with its own resolver.
 */
package unnamed

/**
 * A regular-expression check of an input's variable (DivKit: com.yandex.div2.DivInputValidatorRegex), the other
 * variant of SealedValue beside the expression check (ConditionTemplate): whether an empty value passes, the id of
 * the label that shows the result, the pattern, and the variable checked.
 */
class VariableTemplate(
    @JvmField val allowEmpty: Expression<Boolean>,
    @JvmField val labelId: Expression<String>,
    @JvmField val pattern: Expression<String>,
    @JvmField val variable: String,
) : Hashable {
    /**
     * Each side is evaluated under its own resolver, so templates whose expressions differ still
     * match when their values agree. A null other gives false, and && stops at the first mismatch,
     * so the later expressions are never evaluated.
     */
    fun isSameAs(other: VariableTemplate?, resolver: Resolver, otherResolver: Resolver): Boolean =
        other != null &&
            allowEmpty.evaluate(resolver) == other.allowEmpty.evaluate(otherResolver) &&
            labelId.evaluate(resolver) == other.labelId.evaluate(otherResolver) &&
            pattern.evaluate(resolver) == other.pattern.evaluate(otherResolver) &&
            variable == other.variable
}
