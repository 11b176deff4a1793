package unnamed

/** The DivKit entity LongTemplate resolves to; no caller uses a member of it. */
interface LongEntity : DivSerializable
