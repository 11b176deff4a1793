/*
 * Builds a map of digest sections from a JSON object keyed by section name. A fresh Gson first
 * binds each entry into a DigestSectionContainerObject. For each entry whose type is set, that
 * entry's "data" element is then parsed into a class chosen by the type, as either one sectionData
 * or a sectionList. Entries without a type come back as bound. Typed entries left with neither
 * field set are removed from the map.
 */
package ru.fenroria.news.lib.news.data.response.deserializer

import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import ru.fenroria.news.lib.news.data.response.ClippedDetailsDataResponseObject
import ru.fenroria.news.lib.news.data.response.CurrencyObject
import ru.fenroria.news.lib.news.data.response.DigestSectionContainerObject
import ru.fenroria.news.lib.news.data.response.ListData
import ru.fenroria.news.lib.news.data.response.OpinionSectionDataObject
import ru.fenroria.news.lib.news.data.response.PhotosResponseObject
import ru.fenroria.news.lib.news.data.response.Section
import ru.fenroria.news.lib.news.data.response.SupercoverDataResponseObject
import ru.fenroria.news.lib.news.data.response.TrafficSectionDataObject
import ru.fenroria.news.lib.news.data.response.VideosResponseObject
import ru.fenroria.news.lib.news.data.response.WeatherSectionDataObject

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull

internal class DigestDataDeserializer : JsonDeserializer<Map<String, DigestSectionContainerObject>> {

    /**
     * This plain Gson is shared by both helpers, so adapters registered on the caller's Gson do
     * not apply to section payloads.
     */
    val gson = Gson()

    /**
     * Any parse exception becomes null, so a malformed section is handled like an absent one and
     * the entry is later dropped.
     */
    private fun <T : Section> createSectionData(element: JsonElement, c: Class<T>): Section? = try {
        gson.fromJson(element, c)
    } catch (e: Exception) {
        null
    }

    // Items that fail to parse are skipped; an empty result is reported as null
    private fun <T : ListData> createSectionList(element: JsonElement?, c: Class<T>): List<ListData>? = if (element != null && element.isJsonArray)
        /**
         * Each element is parsed on its own. For example, an array of three currencies with one
         * malformed item gives a two-item list.
         */
        ArrayList<ListData>().apply {
            element.asJsonArray.forEach {
                try {
                    add(gson.fromJson(it, c))
                } catch (e: Exception) {
                }
            }
        }.let { if (it.isEmpty()) null else it }
    else null


    /**
     * Mutates and returns the same container, picking the target class from its type string.
     * "subsections", "covid19_statistics" and any unlisted type set nothing here.
     */
    private fun createSectionContainerObject(container: DigestSectionContainerObject, element: JsonElement): DigestSectionContainerObject? = container.apply {
        when (type) {
            "weather" -> sectionData = createSectionData(element, WeatherSectionDataObject::class.java)
            "traffic" -> sectionData = createSectionData(element, TrafficSectionDataObject::class.java)
            "currency" -> sectionList = createSectionList(element, CurrencyObject::class.java)
            "supercover" -> sectionData = createSectionData(element, SupercoverDataResponseObject::class.java)
            "topNews" -> sectionList = createSectionList(element, ClippedDetailsDataResponseObject::class.java)
            "trendingNews" -> sectionList = createSectionList(element, ClippedDetailsDataResponseObject::class.java)
            "linearNews" -> sectionList = createSectionList(element, ClippedDetailsDataResponseObject::class.java)
            "collectionNews" -> sectionList = createSectionList(element, ClippedDetailsDataResponseObject::class.java)
            "listNews" -> sectionList = createSectionList(element, ClippedDetailsDataResponseObject::class.java)
            "opinions" -> sectionList = createSectionList(element, OpinionSectionDataObject::class.java)
            "photosOfTheDay" -> sectionList = createSectionList(element, PhotosResponseObject::class.java)
            "videosOfTheDay" -> sectionList = createSectionList(element, VideosResponseObject::class.java)
            "subsections" -> {}
            "covid19_statistics" -> {}
        }
    }.let {
        // Null signals deserialize to remove the entry. For example, a "weather" section whose
        // data fails to parse ends up with both fields null and is removed.
        if (it.sectionData == null && it.sectionList == null)
            null
        else
            it
    }

    // Typed sections get their "data" parsed; those that yield nothing are dropped from the map
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Map<String, DigestSectionContainerObject>? {
        // Every entry is bound before any section data is read. The map is then changed in place,
        // with entries replaced and removed.
        var result = GsonBuilder().create().fromJson<MutableMap<String, DigestSectionContainerObject>>(json, object : TypeToken<Map<String, DigestSectionContainerObject>>() {}.type)
        // The filter/mapNotNull chain builds a separate list before removeAll runs, so writing to
        // result inside it does not disturb the iteration. Collected entries are then removed by
        // matching key and value.
        result.entries.removeAll(
                result.entries.filter {
                    // Untyped entries never reach the chain below and are kept as bound.
                    it.value.type != null
                }.mapNotNull { e ->
                    json.asJsonObject.get(e.key).asJsonObject.get("data").let {
                        // Assumes every typed entry's JSON is an object; a missing "data" key
                        // leaves the section empty, so it is dropped.
                        createSectionContainerObject(e.value, it ?: JsonNull.INSTANCE)
                                ?.let { n ->
                                    result[e.key] = n
                                    // n is the same object as e.value, so this put keeps the
                                    // entry, and returning null keeps it off the removal list. The
                                    // elvis branch runs only when parsing left both fields null,
                                    // so that entry is always collected for removal.
                                    null
                                }
                                ?: e.takeIf { it.value.sectionData == null && it.value.sectionList == null }
                    }
                }
        )
        return result
    }
}
