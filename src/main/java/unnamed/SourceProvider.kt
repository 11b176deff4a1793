/*
 * Exposes a kotlinx.serialization SerializersModule, imported here under the alias
 * DescriptorModule.
 */
package unnamed

import kotlinx.serialization.modules.SerializersModule as DescriptorModule

interface SourceProvider {
    fun getSource() : DescriptorModule
}
