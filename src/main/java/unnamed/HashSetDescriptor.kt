package unnamed

internal class HashSetDescriptor(elementDesc: DataDescriptor) : CollectionLikeDescriptor(elementDesc) {
    /**
     * Only the serial name is overridden; element handling comes from CollectionLikeDescriptor.
     */
    override val serialName: String
        get() = "kotlin.collections.HashSet"
}
