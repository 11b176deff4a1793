/*
 * Parses each data file once and returns deep copies, so callers can edit results without changing
 * the cache; named stores are seeded on first use and dropped only by reset, which keeps the file
 * cache. page counts from 1 and returns empty for non-positive arguments or a start past the end.
 */
package stubs.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * The stand-in's data: the JSON files of stubs/server/data (read once, on first use) and what
 * clients send (kept in memory for as long as the server runs).
 *
 * Parts read their files with [file] / [array] / [obj] and keep posted things in [store]
 * (a named list of JSON objects, seeded from a data file if they like): what one request adds, the
 * next read shows.
 */
class StubData(private val dir: File) {
    private val files = ConcurrentHashMap<String, JsonElement>()
    private val stores = ConcurrentHashMap<String, MutableList<JsonObject>>()

    /** The parsed content of data/<name> (".json" may be left off); a deep copy, safe to change. */
    fun file(name: String): JsonElement {
        val fileName = if (name.endsWith(".json")) name else "$name.json"
        return files.getOrPut(fileName) {
            val f = File(dir, fileName)
            require(f.isFile) { "stand-in data file missing: $f" }
            JsonParser.parseString(f.readText())
        }.deepCopy()
    }

    fun obj(name: String): JsonObject = file(name).asJsonObject
    fun array(name: String): JsonArray = file(name).asJsonArray

    /** The data file's field [field] (an array) as a list of objects. */
    fun objects(name: String, field: String? = null): List<JsonObject> =
        (if (field == null) array(name) else obj(name).getAsJsonArray(field)).map { it.asJsonObject }

    /**
     * A named in-memory list. On first use it is seeded by [seed] (e.g. from a data file); later
     * additions are kept until [reset].
     */
    fun store(name: String, seed: () -> List<JsonObject> = { emptyList() }): MutableList<JsonObject> =
        stores.getOrPut(name) { java.util.Collections.synchronizedList(seed().toMutableList()) }

    /** Forgets what clients sent (tests call it through [StubServer.reset]). */
    fun reset() {
        stores.clear()
    }

    companion object {
        val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

        /** stubs/server/data of the project: from the system property `stubs.data`, or found upwards from the working dir. */
        fun defaultDir(): File {
            System.getProperty("stubs.data")?.let { return File(it) }
            var d: File? = File("").absoluteFile
            while (d != null) {
                val f = File(d, "stubs/server/data")
                if (f.isDirectory) return f
                d = d.parentFile
            }
            return File("stubs/server/data")
        }
    }
}

/** Pages a list: [page] counts from 1, [limit] items a page. */
fun <T> List<T>.page(page: Int, limit: Int): List<T> {
    if (limit <= 0 || page <= 0) return emptyList()
    val from = (page - 1).toLong() * limit
    if (from >= size) return emptyList()
    return subList(from.toInt(), minOf(size, (from + limit).toInt()))
}

/** Shorthands to read a JSON object's fields. */
fun JsonObject.str(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString
fun JsonObject.num(name: String): Long? = get(name)?.takeIf { it.isJsonPrimitive }?.asString?.toLongOrNull()
fun JsonObject.ints(name: String): List<Int> = getAsJsonArray(name)?.map { it.asInt } ?: emptyList()
fun jsonArray(items: Iterable<JsonElement>): JsonArray = JsonArray().apply { items.forEach { add(it) } }
