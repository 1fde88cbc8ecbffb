package com.yymobile.core.utils

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * Reads the server's `{"code", "message", "data": [...]}` answer: code 0 hands `data` as a list of
 * [clazz] (or null) to [onSuccess], any other code goes to [onResultFailure].
 */
abstract class JsonArrayResponseCallback<T>(private val clazz: Class<T>) {

    abstract fun onSuccess(result: List<T>?)

    abstract fun onResultFailure(code: Int, message: String)

    fun onResponse(body: String) {
        val gson = Gson()
        val response = gson.fromJson(body, JsonObject::class.java)
        val code = response.get("code").asInt
        // A missing message field is passed on as an empty string.
        if (code != 0) return onResultFailure(code, response.get("message")?.asString ?: "")
        // Builds List<clazz> at runtime because T is erased. A bare List type would make Gson
        // produce maps.
        val listType = TypeToken.getParameterized(List::class.java, clazz).type
        // A null or absent data field gives a null list, not an empty one.
        onSuccess(gson.fromJson<List<T>>(response.get("data"), listType))
    }
}
