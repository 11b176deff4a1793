/*
 * Gson-mapped record of one ad impression: revenue in the reported currency and in USD as
 * BigDecimal, plus the block, ad type, ad unit and the network that served it.
 */
package ru.fenroria.news.lib.core.ads.entities

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class AdImpressionData (
        @SerializedName("currency")
        var currency: String,
        @SerializedName("revenueUSD")
        var revenueUSD: BigDecimal,
        @SerializedName("revenue")
        var revenue: BigDecimal,
        @SerializedName("precision")
        var precision: String,
        @SerializedName("blockId")
        var blockId: String,
        @SerializedName("adType")
        var adType: String,
        @SerializedName("ad_unit_id")
        var adUnitId: String,
        @SerializedName("network")
        var network: Network
)
