package unnamed

/** The DivKit entity NamedValue resolves to; no caller uses a member of it. */
interface NamedValueEntity : DivSerializable
