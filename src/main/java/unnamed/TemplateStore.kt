/*
 * Looks up templates by id. Both JSON-taking forms default to the plain id lookup.
 */
package unnamed

import org.json.JSONObject

/**
 * The templates a DivKit card's JSON may name by type (DivKit: com.yandex.div.json.templates.TemplateProvider).
 * Written from the copies' calls: a template by its id, also asked with the JSON that names it (the JSON only
 * goes into errors in DivKit; here it changes nothing).
 */
interface TemplateStore<T> {
    /**
     * Returns null for an unknown id. This is the only method an implementer must write.
     */
    operator fun get(templateId: String): T?

    operator fun get(templateId: String, json: JSONObject): T? = get(templateId)

    fun getTemplate(templateId: String, json: JSONObject): T? = get(templateId, json)
}
