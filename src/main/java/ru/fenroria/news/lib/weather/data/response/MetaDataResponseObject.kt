/*
 * Gson target whose resultSet field reads the JSON key resultset.
 */
package ru.fenroria.news.lib.weather.data.response

import com.google.gson.annotations.SerializedName

class MetaDataResponseObject {

    @SerializedName("resultset")
    var resultSet: ResultSetResponseObject? = null
}
