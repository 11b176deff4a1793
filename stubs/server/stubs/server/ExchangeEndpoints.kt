package stubs.server

import com.google.gson.JsonObject

/**
 * The currency rates API, on https://rates.example (host "rates"), data in
 * data/exchange.json:
 *
 * - GET exchange/cities?countryId=      {"ActualDate", "Cities": [{"City","Code","Default"}]}
 * - GET exchange/currencies?date=       {"ActualDate", "Exchange": [{"Valuta","Name","Count","Cost","Relative","Abs"}]}
 * - GET exchange/metals?date=           the same for metals
 * - GET exchange/offers?code=&date=     {"ActualDate", "Offers": [{"BankName", "Street", "House", "WorkHours",
 *                                        "MapX","MapY","SpanX","SpanY","Phones", "Currency": [...], "Metals": [...]}]}
 *
 * Dates are days (yyyy-MM-dd) and are required; an unknown city code answers 404. ActualDate is
 * the day asked for, in seconds.
 */
object ExchangeEndpoints : Endpoints {
    private val DAY = Regex("""\d{4}-\d{2}-\d{2}""")

    override fun register(routes: Routes) {
        routes.get(Hosts.RATES, "exchange/cities") { call ->
            call.require("countryId")
            val data = call.data.obj("exchange")
            Answer.json(JsonObject().apply {
                addProperty("ActualDate", System.currentTimeMillis() / 1000)
                add("Cities", data.getAsJsonArray("cities"))
            })
        }
        routes.get(Hosts.RATES, "exchange/currencies") { call -> quotes(call, "currencies") }
        routes.get(Hosts.RATES, "exchange/metals") { call -> quotes(call, "metals") }
        routes.get(Hosts.RATES, "exchange/offers") { call ->
            val code = call.require("code")
            val day = day(call)
            val offers = call.data.obj("exchange").getAsJsonObject("offers")
            if (!offers.has(code)) return@get Answer.error(404, "unknown city $code")
            Answer.json(JsonObject().apply {
                addProperty("ActualDate", day)
                add("Offers", offers.getAsJsonArray(code))
            })
        }
    }

    private fun quotes(call: Call, field: String): Answer {
        val day = day(call)
        return Answer.json(JsonObject().apply {
            addProperty("ActualDate", day)
            add("Exchange", call.data.obj("exchange").getAsJsonArray(field))
        })
    }

    /** The requested day in seconds (UTC midnight); a malformed day answers 400. */
    private fun day(call: Call): Long {
        val date = call.require("date")
        if (!DAY.matches(date)) throw AnswerException(Answer.error(400, "bad date $date"))
        return java.time.LocalDate.parse(date).toEpochDay() * 86400
    }
}
