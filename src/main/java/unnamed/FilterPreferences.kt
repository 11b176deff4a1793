/*
 * Exposes stored filter settings as PollEditor properties, and each property reads or writes one
 * SharedPreferences key on every access, with no caching. Getters fall back to fixed defaults when
 * a key is absent. Setters write through commit(), so each assignment blocks until the value is
 * stored.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.SharedPreferences

/**
 * The lint warning is silenced because every setter uses commit() rather than apply().
 */
@SuppressLint("ApplySharedPref")
internal class FilterPreferences(private val preferences: SharedPreferences) : PollEditor {

    /**
     * Note the key mapping: score uses the price-to key and weight uses the price-from key, and
     * both default to 0.0.
     */
    override var score: Double
        get() = preferences.getDouble("filter_st_price_to_key", 0.0)
        set(value) {
            preferences.edit().putDouble("filter_st_price_to_key", value).commit()
        }

    override var weight: Double
        get() = preferences.getDouble("filter_st_price_from_key", 0.0)
        set(value) {
            preferences.edit().putDouble("filter_st_price_from_key", value).commit()
        }

    override var description: String
        get() = preferences.getString("filter_st_default_currency_key", "USD") ?: "USD"
        set(code) {
            preferences.edit().putString("filter_st_default_currency_key", code).commit()
        }

    override var subtitle: String
        get() = preferences.getString("filter_st_city_code_key", "") ?: ""
        set(code) {
            preferences.edit().putString("filter_st_city_code_key", code).commit()
        }

    override var title: String
        get() = preferences.getString("filter_st_city_name_key", "") ?: ""
        set(name) {
            preferences.edit().putString("filter_st_city_name_key", name).commit()
        }

    override var tags: Set<String>
        get() = preferences.getStringSet("filter_st_selected_currencies_key", setOf("USD", "EUR")) ?: setOf("USD", "EUR")
        set(currencies) {
            preferences.edit().putStringSet("filter_st_selected_currencies_key", currencies).commit()
        }

    /**
     * The stored text goes through TradeType.valueOf, so the setter's toString() must yield the
     * constant name; an unrecognised stored value throws IllegalArgumentException.
     */
    override var status: TradeType
        get() = TradeType.valueOf(preferences.getString("filter_st_trade_type_key", TradeType.BUY.toString()) ?: TradeType.BUY.toString())
        set(type) {
            preferences.edit().putString("filter_st_trade_type_key", type.toString()).commit()
        }

    companion object { }

}
