/*
 * Mutable title and value pair that Gson fills by field name; both start as null.
 */
package ru.fenroria.news.lib.news.data.response

import com.google.gson.annotations.SerializedName as JsonName

class Cloud {
    @field:JsonName("title")
    var title: String? = null

    @field:JsonName("value")
    var value: String? = null
}
