package unnamed

interface SourceProvider {
    fun getSource() : DescriptorModule
}
