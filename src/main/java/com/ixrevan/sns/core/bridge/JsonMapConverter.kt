/*
 * Recursively converts an org.json JSONObject into plain Kotlin collections: nested objects become
 * mutable maps and nested arrays become lists, with toMap and toList calling each other. Other
 * values, JSONObject.NULL included, are stored unchanged.
 */
package com.ixrevan.sns.core.bridge

import org.json.JSONArray
import org.json.JSONObject

public object JsonMapConverter {

    /**
     * Keeps element order, so index i of the result matches index i of the array.
     */
    private fun toList(array: JSONArray): List<Any?> {
        val list = mutableListOf<Any?>()
        for (i in 0 until array.length()) {
            var value = array[i]
            if (value is JSONArray) {
                value = toList(value)
            } else if (value is JSONObject) {
                value = toMap(value)
            }
            list.add(value)
        }
        return list
    }

    @JvmStatic
    public fun toMap(obj: JSONObject): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        val keysItr = obj.keys()
        while (keysItr.hasNext()) {
            val key = keysItr.next()
            var value = obj[key]
            if (value is JSONArray) {
                value = toList(value)
            } else if (value is JSONObject) {
                value = toMap(value)
            }
            map[key] = value
        }
        return map
    }
}
