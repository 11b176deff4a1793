/*
 * Equality and hashing for DivKit function arguments, based only on the argument type and the
 * variadic flag.
 */
package unnamed

/**
 * How a DivKit function declaration (FunctionDeclaration) compares and hashes its arguments (DivKit:
 * DivFunctionArgument.equals/hash): same type and the same variadic flag.
 */
fun FunctionArgument.matches(other: FunctionArgument, resolver: Resolver, otherResolver: Resolver): Boolean =
    type == other.type && isVariadic == other.isVariadic

/**
 * Adds the class hash to both field hashes, so arguments that match also hash equally, as
 * hash-based collections require.
 */
fun FunctionArgument.computeHash(): Int = FunctionArgument::class.hashCode() + type.hashCode() + isVariadic.hashCode()
