package unnamed

import okio.Source

/**
 * Wraps a [Source] so that it can be used as a [SourceHandle].
 */
class SourceWrapper(val delegate: Source) : SourceHandle
