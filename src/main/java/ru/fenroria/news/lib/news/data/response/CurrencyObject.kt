/*
 * Currency rate used as a list item and filled by Gson. Unset numbers stay 0 and the name stays
 * null.
 */
package ru.fenroria.news.lib.news.data.response

import com.google.gson.annotations.SerializedName as JsonName

class CurrencyObject : ListData {
    @field:JsonName("delta")
    var delta: Double = 0.0

    @field:JsonName("name")
    var name: String? = null

    @field:JsonName("nominal")
    var nominal: Int = 0

    @field:JsonName("value")
    var value: Double = 0.0
}
