package unnamed

/** The DivKit entity SizeTemplate resolves to; no caller uses a member of it. */
interface ResolvedSizeTemplate : DivSerializable
