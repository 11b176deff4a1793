package unnamed

/** Something that hands out a source (SourceWrapper wraps an okio Source in it). */
interface SourceHandle
