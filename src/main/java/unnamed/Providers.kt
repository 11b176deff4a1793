package unnamed

@JvmField
val provider: Provider = DefaultProvider()
