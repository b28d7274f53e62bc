/*
 * Helpers for kotlinx.serialization and coroutines: choosing a built-in serializer for a
 * collection, map, tuple or array class from element serializers already resolved; resolving
 * serializers for a list of type arguments, either returning null or throwing when one is missing;
 * decoding a JSON object with a named polymorphic discriminator; and running a suspend block under
 * a temporarily installed thread context. serializerForType expects its serializers in the same
 * order as the type's parameters, which is the shape typeArgumentsSerializers returns. The
 * file-level Suppress lets these functions use internal declarations of those libraries.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.state

import androidx.datastore.preferences.protobuf.n_2
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.enums.EnumEntries
import kotlin.enums.EnumEntriesList
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.MapEntrySerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.TripleSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.HashMapSerializer
import kotlinx.serialization.internal.HashSetSerializer
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.LinkedHashSetSerializer
import kotlinx.serialization.internal.kclass
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.internal.JsonTreeDecoder

public fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntries<E> =
    EnumEntriesList(entries)

/**
 * typeArguments needs one serializer per type parameter, in order; too few throws
 * IndexOutOfBoundsException. Example: Map::class with String and Int serializers gives
 * LinkedHashMapSerializer of String and Int.
 */
public fun KClass<Any>.serializerForType(
    types: List<KType>,
    typeArguments: ArrayList<KSerializer<Any?>>,
): KSerializer<out Any>? = when (this) {
    // Any list-like class, even plain Collection, is decoded as an ArrayList.
    Collection::class, List::class, MutableList::class, ArrayList::class ->
        ArrayListSerializer(typeArguments[0])

    HashSet::class -> HashSetSerializer(typeArguments[0])
    // Sets other than HashSet decode to a LinkedHashSet, which keeps element order.
    Set::class, MutableSet::class, LinkedHashSet::class ->
        LinkedHashSetSerializer(typeArguments[0])

    HashMap::class ->
        HashMapSerializer(typeArguments[0], typeArguments[1])
    // Maps other than HashMap likewise decode to a LinkedHashMap.
    Map::class, MutableMap::class, LinkedHashMap::class ->
        LinkedHashMapSerializer(typeArguments[0], typeArguments[1])

    Map.Entry::class -> MapEntrySerializer(typeArguments[0], typeArguments[1])

    kotlin.Pair::class -> PairSerializer(typeArguments[0], typeArguments[1])

    // Needs three serializers, so typeArguments[2] throws on a shorter list.
    Triple::class ->
        TripleSerializer(typeArguments[0], typeArguments[1], typeArguments[2])

    else -> {
        when {
            // Check if it's a Java array
            java.isArray -> {
                // The component class comes from the first KType and its serializer from
                // typeArguments[0]; a classifier that is not a KClass makes this cast throw.
                val componentType = types[0].classifier as KClass<Any>
                ArraySerializer(componentType, typeArguments[0])
            }

            else ->
                null
        }
    }
}
        ?: b3.l_2.d(this, *typeArguments.toTypedArray())

/**
 * Passes discriminator and the deserializer's descriptor to the tree decoder, so that key is
 * handled as the polymorphic discriminator for that descriptor.
 */
public fun <T> Json.polymorphicDecode(discriminator: String, element: JsonObject, deserializer: DeserializationStrategy<T>): T =
    JsonTreeDecoder(this, element, discriminator, deserializer.descriptor).decodeSerializableValue(deserializer)

/**
 * A null lookup result throws; for an unannotated class Foo the message begins "Serializer for
 * class 'Foo' is not found."
 */
public fun n_2.serializerOrThrow(type: KType): KSerializer<Any?> =
    d8.c_2.i(this, type, true)
        ?: type.kclass().let {
            throw SerializationException(
                "Serializer for class '${it.simpleName}' is not found.\n" +
                    "Mark the class as @Serializable or provide the serializer explicitly.",
            )
        }

/**
 * When shouldBeNullable is false, the first unresolved type returns null from the whole function,
 * since map is inline. When it is true, the first one throws instead. Example: String and
 * unresolvable Foo give null for false and SerializationException for true; an empty list gives an
 * empty result either way.
 */
public fun n_2.typeArgumentsSerializers(
    typeArguments: List<KType>,
    shouldBeNullable: Boolean,
): ArrayList<KSerializer<Any?>>? = if (!shouldBeNullable) {
    ArrayList<KSerializer<Any?>>(
        typeArguments.map {
            d8.c_2.i(this, it, false) ?: return null
        }
    )
} else {
    ArrayList<KSerializer<Any?>>(
        typeArguments.map {
            serializerOrThrow(it)
        }
    )
}

/**
 * Returns the block's result at once if it finishes without suspending, otherwise the suspension
 * marker. The finally block restores the old state when the block returns, throws or first
 * suspends, not when it later resumes.
 */
suspend fun <T, V> withThreadContext(context: CoroutineContext, data: V, state: Any?, block: suspend (V) -> T): T =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        // Install the new thread context, keeping the previous one
        val oldState = updateThreadContext(context, state)
        try {
            // Run the block without dispatching, bound to the new context
            block.startCoroutineUninterceptedOrReturn(data, ye.v_2(continuation, context))
        } finally {
            // Restore the old state
            restoreThreadContext(context, oldState)
        }
    }
