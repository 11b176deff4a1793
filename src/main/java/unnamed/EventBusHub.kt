package unnamed

/** The digest screen's injected name for the bus event stream it hands its presenter. */
typealias EventBusHub = EventStream
