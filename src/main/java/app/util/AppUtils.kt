/*
 * Gathers standalone helpers: index and range checks that throw with descriptive messages, list
 * builders that share empty and singleton instances, a binary search, text-range arithmetic, Opus
 * and audio-header timing, an Android permission plus app-op check, and composition helpers that
 * remember mutable state. Most functions stand alone. The composition helpers chain:
 * rememberCurrentValue calls rememberObservedState, which calls rememberStateEffect. Each wraps
 * its work in startGroup/endGroup, so those calls must stay balanced. binarySearch validates
 * through checkFromToIndices, and the position checks build their messages through
 * indexOffsetOutOfBounds.
 */
@file:JvmName("AppUtils")

package app.util

import galranex.DebugSettingsWriter
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import app.context.DefaultStateScope
import app.context.StateScope
import appops.AppOpsUtils
import appops.PermissionUtils
import builders.PersistentBuilder
import checks.Messages
import com.google.android.gms.internal.ads.bq
import com.google.android.gms.internal.ads.rp
import com.google.android.gms.internal.ads.y70
import com.google.android.gms.internal.ads.z70
import com.revenuecat.purchases.b_2
import compat.PackageNameUtils
import concat.StringConcat
import dispatch.ExecutorDispatcher
import dispatch.ExecutorMarker
import flows.Flow
import flows.StateObservable
import flows.StateProvider
import functions.BinaryFunction
import functions.SuspendBlock
import lists.ArrayAsList
import lists.ArrayHelpers
import lists.EmptyList
import locals.CompositionLocals
import logging.DebugLogger
import runtime.CacheEntry
import runtime.Composer
import runtime.Effects
import runtime.FlowCoroutine
import runtime.MutableStateHolder
import runtime.NeverEqualPolicy
import runtime.ParentScope
import runtime.ProducerState
import runtime.SnapshotMutableState
import runtime.StateCoroutine
import runtime.StateEffectCoroutine
import runtime.StateKeys
import runtime.ThreadLocalHolders
import shared.Comparisons
import shared.RangePacking
import text.TextRangeUtils
import tuples.Pair
import vectors.PersistentVector
import java.io.BufferedReader
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Collections
import java.util.concurrent.Executor
import kotlin.math.pow

fun <T> singletonListOf(element: T): List<T> = Collections.singletonList(element)

/**
 * Anonymous classes have an empty simple name, so they fall back to the full binary name. The
 * identity hash is printed as lowercase hex, zero-padded to at least seven digits, giving
 * something like Foo@00a1b2c.
 */
fun Any.toIdentityString(): String {
    val clazz = javaClass
    val name = if (clazz.isAnonymousClass) clazz.name else clazz.simpleName
    val hash = String.format("%07x", System.identityHashCode(this))
    return "$name@$hash"
}

fun throwIndexOverflow() {
    throw ArithmeticException("Index overflow has happened.")
}

infix fun <A, B> A.pairOf(that: B): Pair<A, B> = Pair(this, that)

/**
 * Empty input maps to the shared EmptyList.instance and a one-element list to an immutable
 * singleton; longer lists are returned as the same instance, not copied.
 */
fun normalizeList(items: List<Any?>): List<Any?> = when (items.size) {
    0 -> EmptyList.instance
    1 -> singletonListOf(items[0])
    else -> items
}

@JvmField
var workerThread: Thread? = null

fun createStateFlow(block: SuspendBlock): Flow<Any?> = Flow(FlowCoroutine(block, null))

fun Float.roundToOneDecimal(): String {
    // decimals is always 1, so v is 10 and values are scaled by ten before rounding.
    val decimals = maxOf(1, 0)
    val v = 10f.pow(decimals)
    val sliced = this * v
    val truncated = sliced.toInt()
    // Rounds half up on the scaled value: 2.36f becomes 23.6, rounds to 24 and prints "2.4", while
    // 2.34f becomes 23 and prints "2.3".
    val result = (if (sliced - truncated >= 0.5f) truncated + 1 else truncated) / v
    return if (decimals > 0) result.toString() else result.toInt().toString()
}

/**
 * Shifts and trims the packed [range] for the removal of the text covered by the packed range [that].
 */
fun combineRanges(range: Long, that: Long): Long {
    var originalStart = TextRangeUtils.start(range)
    var originalEnd = TextRangeUtils.end(range)

    val replaceStart = TextRangeUtils.start(that)
    val replaceEnd = TextRangeUtils.end(that)
    val replaceLength = TextRangeUtils.length(that)

    // Traced with range [2,8): removal [0,10) collapses it to [0,0); removal [4,6) inside it gives
    // [2,6); removal [6,10) over its tail gives [2,6); removal [0,4) over its head gives [0,4).
    if (replaceStart < originalEnd && originalStart < replaceEnd) {
        if (replaceStart <= originalStart && originalEnd <= replaceEnd) {
            originalStart = replaceStart
            originalEnd = replaceStart
        } else if (originalStart <= replaceStart && replaceEnd <= originalEnd) {
            originalEnd -= replaceLength
        } else if (originalStart >= replaceEnd || replaceStart > originalStart) {
            originalEnd = replaceStart
        } else {
            originalStart = replaceStart
            originalEnd -= replaceLength
        }
    } else if (originalEnd > replaceStart) {
        originalStart -= replaceLength
        originalEnd -= replaceLength
    }
    return RangePacking.packInts(originalStart, originalEnd)
}

/**
 * Goes on only if bq.a.d() yields true, the development-settings flag is non-zero and y70.c (read
 * while holding y70.b) is false; only then are DebugSettingsWriter settings loaded and handed to
 * DebugLogger.update.
 */
fun debugLog(context: Context) {
    val lock = y70.b

    val isEnabled = bq.a.d() as Boolean

    if (!isEnabled) {
        return
    }

    val enabledInSettings: Boolean
    try {
        // A missing setting defaults to 0, which counts as off; a failure to read it is logged
        // through z70.h and ends the call.
        enabledInSettings = Settings.Global.getInt(
            context.contentResolver,
            Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0
        ) != 0
    } catch (t: Exception) {
        z70.h("Fail to determine debug setting.", t)
        return
    }

    if (!enabledInSettings) {
        return
    }

    val debugLogEnabled = synchronized(y70.b) {
        y70.c
    }

    if (debugLogEnabled) {
        return
    } else {
        val settings = DebugSettingsWriter(context).load()
        z70.f("Updating ad debug logging enablement.")

        DebugLogger.update(settings, "AdDebugLogUpdater.updateEnablement")
    }
}

/**
 * TextUtils.isEmpty rejects both null and a zero-length string, so neither is added; the cast
 * fails if setting.d() returns a non-String.
 */
fun addIfNotEmpty(list: ArrayList<String?>, setting: rp) {
    val value = setting.d() as String?
    if (!TextUtils.isEmpty(value)) {
        list.add(value)
    }
}

/**
 * Builds three buffers: the given header, a delay in nanoseconds taken from the
 * little-endian sample count in bytes 10 and 11 at 48 kHz, and a fixed 80 ms value.
 */
fun AndroidAudioFrame(rawAudioFrames: ByteArray): ArrayList<ByteArray> {
    // Needs at least 12 bytes. Example: byte 10 = 0x38 and byte 11 = 0x01 give 0x0138 = 312
    // samples, and 312 × 1,000,000,000 / 48,000 = 6,500,000 ns.
    val audioFrameSize =
        (((rawAudioFrames[11].toInt() and 0xFF) shl 8) or (rawAudioFrames[10].toInt() and 0xFF)).toLong()
    val frames = ArrayList<ByteArray>(3)
    frames.add(rawAudioFrames)
    val sizeInNanos = audioFrameSize * 1000000000L / 48000L
    // Both longs are written in the platform's native byte order, not little-endian, so readers
    // must decode them the same way.
    frames.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(sizeInNanos).array())
    frames.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array())
    return frames
}

/**
 * Reads an Opus TOC byte: the top five bits are the configuration and the low two bits the
 * frame-count code, and code 3 takes the count from the second byte's low six bits. The result is
 * in microseconds: 0xFC (configuration 31, code 0) gives 1 × (2500 shl 3) = 20,000, and first byte
 * 0x03 with second byte 0x05 gives 5 × 10,000 = 50,000.
 */
fun singleOpusPacketDuration(firstByte: Byte, secondByte: Byte): Long {
    val configIndex = (firstByte.toInt() and 0xFF) shr 3
    val numFrames = when (firstByte.toInt() and 0x3) {
        0 -> 1
        1, 2 -> 2
        else -> secondByte.toInt() and 0x3F
    }
    val audioFrameDurationMicros = if (configIndex >= 16) {
        // 2.5, 5, 10 or 20ms
        2500 shl (configIndex and 0x3)
    } else if (configIndex >= 12) {
        // 10 or 20ms
        10000 shl (configIndex and 0x1)
    } else if ((configIndex and 0x3) == 0x3) {
        // 60ms
        60000
    } else {
        // 10, 20 or 40ms
        10000 shl (configIndex and 0x3)
    }

    return numFrames.toLong() * audioFrameDurationMicros.toLong()
}

/**
 * Both branches return a new ArrayList owned by the caller; an empty vararg skips the wrapper.
 */
fun <T> varargsToArrayList(vararg elements: T): ArrayList<T> = when {
    elements.isEmpty() -> ArrayList()
    else -> ArrayList<T>(ArrayAsList<T>(elements, true))
}

fun indexOffsetOutOfBounds(text: String, offset: Int, length: Int): String {
    // A negative offset is reported first; a negative length throws IllegalArgumentException
    // instead of producing a message.
    return when {
        offset < 0 -> Messages.lenientFormat("%s (%s) must not be negative", text, offset)
        length < 0 -> throw IllegalArgumentException("negative size: $length")
        else -> Messages.lenientFormat("%s (%s) must not be greater than size (%s)", text, offset, length)
    }
}

/**
 * Searches the whole list, which must be sorted ascending, and returns a match's index or
 * -(insertion point) - 1. For [1, 3, 5] and 4: mid 1 (3 < 4) moves low to 2, mid 2 (5 > 4) moves
 * high to 1, and 2.inv() = -3 comes back. With duplicates, any matching index may be returned.
 */
fun <T : Comparable<T>> binarySearch(list: ArrayList<T>, element: T): Int {
    val checkFrom: Int = list.size
    checkFromToIndices(list.size, 0, checkFrom)
    var index = 0
    var assertion = checkFrom - 1
    while (index <= assertion) {
        // The sum binds before the infix ushr, and the unsigned shift halves correctly even when
        // the sum passes Int.MAX_VALUE.
        val index2 = index + assertion ushr 1
        val compareTo = Comparisons.compareValues(list[index2], element)
        if (compareTo < 0) {
            index = index2 + 1
        } else if (compareTo <= 0) {
            return index2
        } else {
            assertion = index2 - 1
        }
    }
    return index.inv()
}

/**
 * Refuses while ownership is set, then completes the builder and marks it built. An empty result
 * is swapped for the shared PersistentBuilder.EMPTY, so callers cannot count on getting the
 * receiver back.
 */
fun <E : Any> PersistentBuilder<E>.seal(): PersistentBuilder<E> {
    if (ownership != null) {
        throw IllegalStateException()
    }
    complete()
    isBuilt = true
    return if (length <= 0) PersistentBuilder.EMPTY else this
}

/**
 * Accepts 0 ≤ index < size; index 3 with size 3 fails with the must-be-less-than-size message.
 */
fun checkElementIndex(index: Int, size: Int) {
    if (index in 0 until size) {
        return
    } else {
        throw IndexOutOfBoundsException(
            when {
                index < 0 -> Messages.lenientFormat(
                    "%s (%s) must not be negative",
                    "index",
                    index
                )
                size < 0 -> throw IllegalArgumentException("negative size: $size")
                else -> Messages.lenientFormat(
                    "%s (%s) must be less than size (%s)",
                    "index",
                    index,
                    size
                )
            }
        )
    }
}

/**
 * Unlike checkElementIndex, index may equal size, as for an insertion point: with size 3, index 3
 * passes and 4 throws.
 */
fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(indexOffsetOutOfBounds("index", index, size))
    }
}

/**
 * Requires 0 ≤ start ≤ end ≤ size. The message reports the first fault in order: bad start, then
 * bad end, then reversed bounds. (4, 2, 5) gives the end-before-start message.
 */
fun checkStartEndIndices(startIndex: Int, endIndex: Int, size: Int) {
    if (startIndex in 0..endIndex && endIndex <= size) {
        return
    } else {
        throw IndexOutOfBoundsException(
            when {
                startIndex < 0 || startIndex > size -> indexOffsetOutOfBounds("start index", startIndex, size)
                endIndex < 0 || endIndex > size -> indexOffsetOutOfBounds("end index", endIndex, size)
                else -> Messages.lenientFormat(
                    "end index (%s) must not be less than start index (%s)",
                    endIndex,
                    startIndex
                )
            }
        )
    }
}

/**
 * Returns 0 when granted, -1 when the permission is denied and -2 when its app op is not allowed.
 */
fun checkAppPermission(
    context: Context,
    permission: String,
): Int {
    val pid = Process.myPid()
    val uid = Process.myUid()
    var packageName: String? = context.packageName
    // A plain denial returns -1 at once. Only a granted permission that maps to an app op has its
    // op mode consulted.
    val permResult = context.checkPermission(permission, pid, uid)
    if (permResult == PackageManager.PERMISSION_DENIED) {
        return PackageManager.PERMISSION_DENIED
    }
    val op = AppOpsUtils.permissionToOp(permission)
    if (op != null) {
        // Without a package name, the first package registered for the uid is used; a uid with
        // none is reported as denied.
        if (packageName == null) {
            val packages = context.packageManager.getPackagesForUid(uid)
            if (packages == null || packages.size <= 0) {
                return PackageManager.PERMISSION_DENIED
            }
            packageName = packages[0]
        }

        val opMode =
            if (Process.myUid() == uid && PackageNameUtils.isSamePackage(context.packageName, packageName)) {
                // On API 29 and later, the op is checked for Binder.getCallingUid() with
                // packageName; only if that is allowed is it checked again for this uid with
                // PermissionUtils.callingPackage(context).
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val appOpsManager = PermissionUtils.getAppOpsManager(context)
                    var mode: Int =
                        PermissionUtils.unsafeCheckOp(appOpsManager, op, Binder.getCallingUid(), packageName)
                    if (mode == AppOpsManager.MODE_ALLOWED) {
                        mode = PermissionUtils.unsafeCheckOp(
                            appOpsManager, op, uid, PermissionUtils.callingPackage(context)
                        )
                    }
                    mode
                } else {
                    AppOpsUtils.checkOp(
                        AppOpsUtils.getSystemService(context, AppOpsManager::class.java), op, packageName
                    )
                }
            } else {
                AppOpsUtils.checkOp(
                    AppOpsUtils.getSystemService(context, AppOpsManager::class.java), op, packageName
                )
            }

        // Every mode other than MODE_ALLOWED, MODE_DEFAULT included, yields -2.
        if (opMode != AppOpsManager.MODE_ALLOWED) {
            return -2
        }
    }
    return PackageManager.PERMISSION_GRANTED
}

fun <T> StateObservable<T>.rememberObservedState(
    initial: T,
    scope: StateScope?,
    composer: Composer,
    changed: Int,
    defaults: Int,
): MutableStateHolder<T> {
    // This group and the endGroup below must pair on every path, since rememberStateEffect opens
    // its own nested groups inside it.
    composer.startGroup(-606625098)
    var context = scope
    // Bit 1 of the defaults mask marks an omitted scope.
    if (defaults and 2 != 0) {
        context = DefaultStateScope.instance
    }
    // A StateCoroutine over the chosen scope and this observable is the producer, and the
    // observable and scope are the effect's two keys.
    val state = rememberStateEffect(initial, this, context, StateCoroutine(context, this, null), composer)
    composer.endGroup()
    return state
}

fun <T> StateProvider<T>.rememberCurrentValue(composer: Composer): MutableStateHolder<T> {
    composer.startGroup(-1439883919)
    val scope = DefaultStateScope.instance
    // The provider's current value seeds the state, and the default scope is passed explicitly
    // with defaults 0, so it is kept.
    val state = rememberObservedState(value, scope, composer, 520, 0)
    composer.endGroup()
    return state
}

/**
 * Each thread lazily gets its own empty vector, stored back into the ThreadLocal so later calls on
 * that thread return the same instance.
 */
fun threadLocalVectorCache(): PersistentVector<CacheEntry> {
    val threadLocal = ThreadLocalHolders.vectorCache
    val currentValue = threadLocal.get()
    return if (currentValue != null) {
        currentValue
    } else {
        val newValue = PersistentVector<CacheEntry>(emptyArray())
        threadLocal.set(newValue)
        newValue
    }
}

/**
 * Builds a producer with no parent; createProducerWith passes its receiver as the parent instead.
 */
fun createProducer(block: SuspendBlock): ProducerState<Any?> {
    val counter = ThreadLocalHolders.counter
    return ProducerState<Any?>(null, block)
}

fun ParentScope.createProducerWith(block: SuspendBlock): ProducerState<Any?> {
    val counter = ThreadLocalHolders.counter
    return ProducerState<Any?>(this, block)
}

/**
 * Each call wraps the executor in a new ExecutorDispatcher, whether or not it is an
 * ExecutorMarker.
 */
fun Executor.asCoroutineDispatcher(): ExecutorDispatcher {
    if (this is ExecutorMarker) {
        val marker: ExecutorMarker = this
    }
    return ExecutorDispatcher(this)
}

/**
 * Consumes the configuration local as well as the context local, then resolves id through the
 * context's resources; an unknown id makes getString throw Resources.NotFoundException.
 */
fun stringResource(id: Int, composer: Composer): String {
    composer.consume(CompositionLocals.localConfiguration)
    val context = composer.consume(CompositionLocals.localContext) as Context
    return context.resources.getString(id)
}

/**
 * Gives -1 for an empty list.
 */
fun <T> List<T>.lastIndex(): Int = size - 1

/**
 * An empty vararg returns the shared EmptyList.instance rather than a new list.
 */
fun <T> listOfElements(vararg elements: T): List<T> =
    if (elements.size > 0) ArrayHelpers.asList(elements) else EmptyList.instance

fun <T : Any> elementsToArrayList(vararg elements: T): ArrayList<T> = when {
    elements.isEmpty() -> ArrayList()
    else -> ArrayList<T>(ArrayAsList(elements, true))
}

fun <T> T.createMutableState(neverEqualPolicy: ParentScope): SnapshotMutableState<T> {
    val key = StateKeys.defaultKey
    return SnapshotMutableState(this, neverEqualPolicy)
}

fun View.applyHintText(
    editorInfo: EditorInfo,
    inputConnection: InputConnection?,
) {
    // Leaves an existing hint untouched and does nothing when no input connection is being
    // created.
    if (inputConnection == null || editorInfo.hintText != null) return

    // Walks up the ancestors until a HintTextProvider supplies the hint; the first parent that is
    // not a View, or null, ends the walk with no change.
    var current = parent
    while (true) {
        if (current is View) {
            if (current is HintTextProvider) {
                editorInfo.hintText = current.hintText
                return
            } else {
                current = current.parent
            }
        } else {
            return
        }
    }
}

fun <T> rememberStateEffect(
    initial: T,
    key1: Any?,
    key2: Any?,
    producer: BinaryFunction<*, *, *>,
    composer: Composer,
): MutableStateHolder<T> {
    composer.startGroup(-1703169085)
    composer.startGroup(-492369756)
    var remembered = composer.rememberedValue()
    // Composer.Slots.empty marks a slot never written, so the state is created and stored only on
    // the first pass; later passes reuse the holder and keep its value.
    if (remembered === Composer.Slots.empty) {
        remembered = initial.createMutableState(NeverEqualPolicy.instance)
        composer.updateRememberedValue(remembered)
    }
    composer.endGroup()
    val holder = remembered as MutableStateHolder<T>
    // The effect is keyed by key1 and key2, and it receives the producer along with the holder it
    // updates.
    Effects.launchedEffect(key1, key2, StateEffectCoroutine(producer, holder, null), composer)
    composer.endGroup()
    return holder
}

/**
 * Checks run in order: reversed bounds throw IllegalArgumentException before either bound is
 * compared with 0 or size, which throw IndexOutOfBoundsException. (5, -1, 3) fails on the negative
 * fromIndex, and (5, 0, 6) fails on toIndex.
 */
fun checkFromToIndices(size: Int, fromIndex: Int, toIndex: Int) {
    if (fromIndex > toIndex) {
        throw IllegalArgumentException(
            b_2.a("fromIndex (", fromIndex, ") is greater than toIndex (", toIndex, ").")
        )
    }
    if (fromIndex < 0) {
        throw IndexOutOfBoundsException(StringConcat.concat("fromIndex (", fromIndex, ") is less than zero."))
    }
    if (toIndex > size) {
        throw IndexOutOfBoundsException(
            b_2.a("toIndex (", toIndex, ") is greater than size (", size, ").")
        )
    }
}

fun BufferedReader.readAllText(): String {
    return readText()
}

fun <T> rememberStateValue(value: T, composer: Composer): MutableStateHolder<T> {
    composer.startGroup(-1058319986)
    composer.startGroup(-492369756)
    var remembered = composer.rememberedValue()
    if (remembered === Composer.Slots.empty) {
        remembered = value.createMutableState(NeverEqualPolicy.instance)
        composer.updateRememberedValue(remembered)
    }
    composer.endGroup()
    val holder = remembered as MutableStateHolder<T>
    // Unlike rememberStateEffect, the latest argument is written into the holder on every call, so
    // readers see the most recent value.
    holder.value = value
    composer.endGroup()
    return holder
}
