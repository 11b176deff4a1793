package unnamed

/** The device kind reported with a photo page event: a phone, or a pad for every tablet layout. */
enum class DeviceKind { Phone, Pad }
