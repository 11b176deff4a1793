package stubs.server

import com.google.gson.JsonObject

/**
 * The profile and support APIs, on https://news.example (host "news"): the
 * editors' notifications and the company's data, read from data/profile.json, and what clients send
 * to the support service and to the editors, kept (stores "support.feedback" and "support.news").
 * (The user's profile, user/profile and user/account, is UserEndpoints'.)
 *
 * - GET  profile/notifications                    [{id,newsId,title,badge,tag,link}]
 * - GET  profile/company                          {"about_links":{"data":[{title,link}]},"legal_info":{...}}
 * - POST support/feedback (form: name,phone,email,message)    {"status":"200"}; 400 without a message
 *                                                   or a contact
 * - POST support/news (form: sender,contact,message,regionId,recordId,contactId)   the same
 */
object ProfileEndpoints : Endpoints {

    const val FEEDBACK = "support.feedback"
    const val NEWS = "support.news"

    override fun register(routes: Routes) {
        routes.get(Hosts.NEWS, "profile/notifications") { call ->
            Answer.json(call.data.obj("profile").getAsJsonArray("notifications"))
        }
        routes.get(Hosts.NEWS, "profile/company") { call ->
            Answer.json(call.data.obj("profile").getAsJsonObject("company"))
        }
        routes.post(Hosts.NEWS, "support/feedback") { call ->
            val message = call.param("message").orEmpty()
            val contact = call.param("phone").orEmpty().ifEmpty { call.param("email").orEmpty() }
            if (message.isBlank() || contact.isBlank()) return@post status(400, "Заполните сообщение и контакт")
            call.data.store(FEEDBACK).add(JsonObject().apply {
                addProperty("name", call.param("name").orEmpty())
                addProperty("phone", call.param("phone").orEmpty())
                addProperty("email", call.param("email").orEmpty())
                addProperty("message", message)
            })
            status(200, "Сообщение принято")
        }
        routes.post(Hosts.NEWS, "support/news") { call ->
            val message = call.param("message").orEmpty()
            val contact = call.param("contact").orEmpty()
            if (message.isBlank() || contact.isBlank()) return@post status(400, "Заполните сообщение и контакт")
            call.data.store(NEWS).add(JsonObject().apply {
                addProperty("sender", call.param("sender").orEmpty())
                addProperty("contact", contact)
                addProperty("message", message)
                call.param("regionId")?.let { addProperty("regionId", it) }
                call.param("recordId")?.let { addProperty("recordId", it) }
            })
            status(200, "Новость принята")
        }
    }

    private fun status(code: Int, detail: String) =
        Answer.json(mapOf("status" to code.toString(), "title" to detail, "detail" to detail), code)
}
