package unnamed

/** Open parent of DivIdentity; it declares no members. */
open class DivIdentityBase
