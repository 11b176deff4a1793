/*
 * Parsed from a fixed JSON text once, on first read, and the same JSONObject is returned after
 * that.
 */
package unnamed

import org.json.JSONObject

/**
 * The phone-code tree PhoneMaskKt walks (DivKit's phone masks): a node per leading digit, "*" for any other digit,
 * and a leaf's "value" the mask of the numbers under it (the caller adds two digits). Only Russia's code and the
 * catch-all are given here.
 */
val phoneCodeTree: JSONObject by lazy {
    JSONObject(
        """{"7": {"value": "+0 (000) 000-00-"},
           "*": {"value": "+000000000000"}}"""
    )
}
