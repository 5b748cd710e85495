/*
 * Builds an Android Bundle from key-value pairs by checking each value's runtime type and calling
 * the matching put method. Arrays are sorted by their element type, and types with no match throw
 * IllegalArgumentException. Pairs are stored in order, so a repeated key keeps its last value.
 */
package app.core

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable

object BundleUtils {

    @Suppress("UNCHECKED_CAST")
    fun toBundle(vararg pairs: Pair<String, Any?>): Bundle {
        // pairs.size only presizes the Bundle's storage and does not limit it.
        val b = Bundle(pairs.size)

        for ((k, v) in pairs) {
            // Branch order matters. Bundle is tested before Parcelable, CharSequence such as
            // String before Serializable, and typed arrays before Serializable, because the later
            // types also match the earlier values.
            when (v) {
                // A null value still stores the key, with a null String.
                null -> b.putString(k, null)
                is Boolean -> b.putBoolean(k, v)
                is Byte -> b.putByte(k, v)
                is Char -> b.putChar(k, v)
                is Short -> b.putShort(k, v)
                is Int -> b.putInt(k, v)
                is Long -> b.putLong(k, v)
                is Float -> b.putFloat(k, v)
                is Double -> b.putDouble(k, v)
                is Bundle -> b.putBundle(k, v)
                is CharSequence -> b.putCharSequence(k, v)
                is Parcelable -> b.putParcelable(k, v)
                is BooleanArray -> b.putBooleanArray(k, v)
                is ByteArray -> b.putByteArray(k, v)
                is CharArray -> b.putCharArray(k, v)
                is ShortArray -> b.putShortArray(k, v)
                is IntArray -> b.putIntArray(k, v)
                is LongArray -> b.putLongArray(k, v)
                is FloatArray -> b.putFloatArray(k, v)
                is DoubleArray -> b.putDoubleArray(k, v)
                is Array<*> -> {
                    // Uses the array's declared element type, not its contents. arrayOf("a") gives
                    // String and goes to putStringArray. An Array<Any> holding strings gives
                    // Object, which matches no branch and throws.
                    val valueType = v.javaClass.componentType
                    when {
                        Parcelable::class.java.isAssignableFrom(valueType) -> {
                            b.putParcelableArray(k, v as Array<Parcelable>)
                        }
                        // String is tested before CharSequence, so String arrays use
                        // putStringArray.
                        String::class.java.isAssignableFrom(valueType) -> {
                            b.putStringArray(k, v as Array<String>)
                        }
                        CharSequence::class.java.isAssignableFrom(valueType) -> {
                            b.putCharSequenceArray(k, v as Array<CharSequence>)
                        }
                        Serializable::class.java.isAssignableFrom(valueType) -> {
                            // Arrays of Serializable elements are stored whole as one Serializable
                            // value.
                            b.putSerializable(k, v as Serializable)
                        }
                        else -> {
                            val valueTypeCanonicalName = valueType.canonicalName
                            throw IllegalArgumentException(
                                "Illegal value array type $valueTypeCanonicalName for key \"$k\"")
                        }
                    }
                }
                is Serializable -> b.putSerializable(k, v)
                else -> when {
                    // Binders and sizes are handed to helper objects, and anything left after them
                    // is rejected.
                    v is IBinder -> BundleBinderHelper.putBinder(b, k, v)
                    v is Size -> BundleSizeHelper.putSize(b, k, v)
                    v is SizeF -> BundleSizeHelper.putSizeF(b, k, v)
                    else -> {
                        val valueTypeCanonicalName = v.javaClass.canonicalName
                        // The message names the value's class and its key to point to the bad
                        // pair.
                        throw IllegalArgumentException("Illegal value type $valueTypeCanonicalName for key \"$k\"")
                    }
                }
            }
        }

        return b
    }

}
