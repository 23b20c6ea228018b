// Stand-in for DataFixerUpper's codecs and dynamic ops, with JsonOps over Gson.
package com.mojang.serialization

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.util.stream.Stream

interface Codec<A> {
    fun <T> encodeStart(ops: DynamicOps<T>, input: A): DataResult<T>
}

/**
 * Only success exists here, so getOrThrow always returns. A real DataResult may hold an error,
 * which getOrThrow throws.
 */
class DataResult<R> private constructor(private val result: R) {
    fun getOrThrow(): R = result

    companion object {
        fun <R> success(result: R) = DataResult(result)
    }
}

/** Builds values of one format, T. */
interface DynamicOps<T> {
    fun empty(): T
    fun createString(value: String): T
    fun createNumeric(value: Number): T
    fun createBoolean(value: Boolean): T
    fun createList(input: Stream<T>): T
    fun createMap(map: Map<T, T>): T
}

class JsonOps private constructor() : DynamicOps<JsonElement> {
    override fun empty(): JsonElement = JsonNull.INSTANCE
    override fun createString(value: String) = JsonPrimitive(value)
    override fun createNumeric(value: Number) = JsonPrimitive(value)
    override fun createBoolean(value: Boolean) = JsonPrimitive(value)
    override fun createList(input: Stream<JsonElement>) = JsonArray().apply { input.forEach(::add) }
    override fun createMap(map: Map<JsonElement, JsonElement>) = JsonObject().apply { map.forEach { (key, value) -> add(key.asString, value) } }

    companion object {
        @JvmField
        val INSTANCE = JsonOps()
    }
}
