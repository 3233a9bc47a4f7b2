/*
 * Turns JSON text into typed values through one lazily created instance. Its Jackson mapper skips
 * input properties that the target type has no place for, so extra fields never fail a read.
 */
package common.utils

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper

/** Reads JSON into typed values with one shared Jackson mapper that skips properties it does not know. */
class JsonService private constructor() {

    /**
     * Built once per instance and reused by every fromJson call. With the feature off, an input
     * such as {"a":1,"zz":2} still maps to a type that only has a.
     */
    private val mapper = ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    /** The value [json] holds, or null when it is JSON null or does not parse as [type]. */
    fun <T> fromJson(json: String, type: TypeReference<T>): T? =
        try {
            // A parse or mapping error is caught and becomes null, so callers see bad input and a
            // JSON null the same way.
            mapper.readValue(json, type)
        } catch (e: JsonProcessingException) {
            null
        }

    companion object {
        private val sharedInstance by lazy { JsonService() }

        fun getInstance(): JsonService? = sharedInstance
    }
}
