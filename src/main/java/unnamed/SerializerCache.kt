/*
 * Keeps four serializer caches, one for each pairing of plain or parametrized class with a
 * non-nullable or nullable result. Two lookup functions pick the cache by the nullable flag. Each
 * cache is built by SerializerCacheFactory from a lambda that resolves through SerializerLookup,
 * and the nullable caches wrap that result with NullableSerializers.nullable.
 */
package unnamed

import kotlin.reflect.KClass as KotlinClass
import kotlin.reflect.KType as KotlinType

private val serializerCache = SerializerCacheFactory.createCache { clazz -> SerializerLookup.serializerOrNull(clazz) }

private val nullableSerializerCache = SerializerCacheFactory.createCache { clazz ->
    SerializerLookup.serializerOrNull(clazz)?.let { NullableSerializers.nullable(it) }
}

/**
 * Resolves one serializer per type argument against an empty module. The !! makes a missing
 * argument serializer throw instead of yielding null, and the last lambda supplies the first
 * argument's classifier.
 */
private val typedSerializerCache = SerializerCacheFactory.createParametrizedCache { clazz, types ->
    val serializers = SerializerLookup.serializersForParameters(SerializerModules.emptyModule(), types, true)!!
    SerializerLookup.parametrizedSerializerOrNull(clazz, serializers) { types[0].classifier }
}

/**
 * Same lookup as typedSerializerCache, wrapped as nullable only when a serializer is found.
 */
private val nullableTypedSerializerCache = SerializerCacheFactory.createParametrizedCache { clazz, types ->
    val serializers = SerializerLookup.serializersForParameters(SerializerModules.emptyModule(), types, true)!!
    SerializerLookup.parametrizedSerializerOrNull(clazz, serializers) { types[0].classifier }
        ?.let { NullableSerializers.nullable(it) }
}

/**
 * Looks up the cached serializer for [clazz]; [nullable] selects the nullable variant.
 */
@Suppress("UNCHECKED_CAST")
fun serializer(clazz: KotlinClass<Any>, nullable: Boolean): ValueSerializer<Any>? =
    if (!nullable) serializerCache.get(clazz) as ValueSerializer<Any>? else nullableSerializerCache.get(clazz)

/**
 * Looks up the cached serializer for [clazz] parametrized with [types]; [nullable] selects the nullable variant.
 */
fun parametrizedSerializer(clazz: KotlinClass<Any>, types: List<KotlinType>, nullable: Boolean): Any? =
    if (!nullable) typedSerializerCache.get(clazz, types) else nullableTypedSerializerCache.get(clazz, types)
