package unnamed

/** Posted when the shown content should be loaded again from the server (the digest reloads with force). */
class RefreshEvent : BusEvent
