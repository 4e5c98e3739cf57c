/*
 * Backs a Kotlin property with a key in the default MMKV instance, so a value written through the
 * property persists and is read back on later access. Reads pick the decode call by the default
 * value's runtime type. Writes pick the encode call by the new value's type, and writing null
 * removes the key.
 */
package com.calvotix.vip.ext

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property stored in the default MMKV under the property's name; the default value's type
 * (Int, Long, Float, Double, Boolean or String) decides how it is encoded and decoded.
 */
class MMKVDelegate<T>(private val default: T) : ReadWriteProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val mmkv = MMKV.defaultMMKV()
        // The key is only the property name, so two delegated properties with the same name in
        // different classes share one stored value.
        val key = property.name
        // A null default matches no type branch, so every read of such a property throws
        // IllegalArgumentException.
        return when (default) {
            is Int -> mmkv.decodeInt(key, default)
            is Long -> mmkv.decodeLong(key, default)
            is Float -> mmkv.decodeFloat(key, default)
            is Double -> mmkv.decodeDouble(key, default)
            is Boolean -> mmkv.decodeBool(key, default)
            is String -> mmkv.decodeString(key, default)
            else -> throw IllegalArgumentException("MMKVDelegate cannot store ${property.name}")
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val mmkv = MMKV.defaultMMKV()
        val key = property.name
        when (value) {
            is Int -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is Float -> mmkv.encode(key, value)
            is Double -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            is String -> mmkv.encode(key, value)
            // After removal the key is absent, so the next read returns the default again.
            null -> mmkv.removeValueForKey(key)
            else -> throw IllegalArgumentException("MMKVDelegate cannot store ${property.name}")
        }
    }
}
