/*
 * Static helpers, exposed to Java through @JvmStatic, that mostly build text. They append numbers,
 * chars, booleans, class names and file paths to a caller's StringBuilder or concatenate strings,
 * and many return the builder's whole content rather than just the added part. Several pass one
 * argument through StringDecoder.decode while leaving the others as given. Others wrap Android
 * calls: null checks, color parsing, animators, canvas restore, memory info, banner ad parameters
 * and loading a DWebView. The block near the end forwards extra names to these helpers, turning
 * nullable text into strings with toString.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.app.ActivityManager
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.text.SpannableStringBuilder
import android.view.ViewGroup



import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.lorvaria.cleaner.view.GradientDrawableConstraintLayout
import com.xm.ark.adcore.ad.loader.AdLoader
import com.xm.ark.adcore.core.AdWorkerParams
import com.xmiles.toolmodularui.bean.ModularInner


import java.io.File

import kotlin.jvm.internal.Intrinsics

import org.json.JSONObject

import wendu.dsbridge.DWebView

object StringHelper2 {

/**
 * Throws if value is null, naming it paramName, then if name is null, naming it "name"; nothing
 * else happens.
 */
@JvmStatic fun requireNonNullArgs(value: String?, paramName: String?, name: String?) {
    Intrinsics.checkNotNullParameter(value, paramName)
    Intrinsics.checkNotNullParameter(name, "name")
}

@JvmStatic fun logPositionAndEcpm(tag: String, loader: AdLoader, positionId: String) {
    StringDecoder.decode(tag)
    loader.positionId
    StringDecoder.decode(positionId)
    loader.ecpm
}

/**
 * Appends the timestamp formatted with the pattern StringDecoder.decode(name) yields, then returns
 * the current clock time rather than the input timestamp.
 */
@JvmStatic fun addTimedEntry(name: String, timestamp: Long, lines: ArrayList<Any>): Long {
    lines.add(TimeUtils.millis2String(timestamp, StringDecoder.decode(name)))
    return System.currentTimeMillis()
}

/**
 * Integer.toHexString gives lowercase, unpadded text and treats negatives as unsigned 32-bit: 255
 * appends "ff", -1 appends "ffffffff". Returns everything the builder holds, not just the added
 * hex.
 */
@JvmStatic fun appendHex(hex: Int, sb: StringBuilder): String {
    sb.append(Integer.toHexString(hex))
    return sb.toString()
}

/**
 * getColor falls back to defaultValue when the attribute at index is unset; the Int is boxed into
 * the untyped list.
 */
@JvmStatic fun addColor(attrs: TypedArray, index: Int, defaultValue: Int, colors: ArrayList<Any>) {
    colors.add(attrs.getColor(index, defaultValue))
}

@JvmStatic fun concatStrings(first: String, second: String): StringBuilder {
    return StringBuilder().append(first).append(second)
}

@JvmStatic fun concatException(text: String, exception: Exception) {
    text + exception
}

/**
 * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
 * IllegalArgumentException on unknown text, before the builder is touched.
 */
@JvmStatic fun buildColoredSpan(colorHex: String, builder: SpanUtils): SpannableStringBuilder {
    return builder.setForegroundColor(Color.parseColor(colorHex))
        .create()
}

/**
 * Int arithmetic wraps on overflow without error; for example base 2, multiplier 3, offset 1,
 * scale 4 gives (6 + 1) * 4 = 28.
 */
@JvmStatic fun computeIndex(base: Int, multiplier: Int, offset: Int, scale: Int): Int {
    return (base * multiplier + offset) * scale
}

@JvmStatic fun appendThree(sb: StringBuilder, p1: String, p2: String, p3: String) {
    sb.append(p1)
    sb.append(p2)
    sb.append(p3)
}

@JvmStatic fun newCharBuilder(ch: Char): StringBuilder {
    return StringBuilder().append(ch)
}

@JvmStatic fun logThree(first: String, second: String, third: String) {
    StringDecoder.decode(first)
    StringDecoder.decode(second)
    StringDecoder.decode(third)
}

@JvmStatic fun logFour(first: String, second: String, third: String, fourth: String) {
    StringDecoder.decode(first)
    StringDecoder.decode(second)
    StringDecoder.decode(third)
    StringDecoder.decode(fourth)
}

/**
 * Only key goes through StringDecoder.decode; colonValue is appended as given. The return is the
 * builder's full content.
 */
@JvmStatic fun appendLogged(key: String, builder: StringBuilder, colonValue: String): String {
    builder.append(StringDecoder.decode(key))
    builder.append(colonValue)
    return builder.toString()
}

/**
 * Shifts value by origin, scales, then adds offset: value 5, origin 1, scale 2, offset 3 gives (5
 * - 1) * 2 + 3 = 11.
 */
@JvmStatic fun lerpScaled(value: Float, origin: Float, scale: Float, offset: Float): Float {
    return (value - origin) * scale + offset
}

/**
 * The decoded key is appended to builder, so the caller sees the change through builder itself.
 */
@JvmStatic fun appendLoggedString(key: String, builder: StringBuilder) {
    builder.append(StringDecoder.decode(key)).toString()
}

@JvmStatic fun appendIntAndString(sb: StringBuilder, num: Int, text: String): String {
    sb.append(num).append(text)
    return sb.toString()
}

@JvmStatic fun concatUri(text: String, uri: Uri): String {
    return text + uri
}

@JvmStatic fun appendStringAndChar(sb: StringBuilder, text: String, ch: Char): String {
    sb.append(text)
    sb.append(ch)
    return sb.toString()
}

@JvmStatic fun logShowLog(value: String?, paramName: String?) {
    Intrinsics.checkNotNullParameter(value, paramName)
    getFileConfig().showLog
}

@JvmStatic fun newBuilderWith(text: String): StringBuilder {
    return StringBuilder().append(text)
}

@JvmStatic fun concatFragment(text: String, fragment: androidx.fragment.app.Fragment, suffix: String): String {
    return text + fragment + suffix
}

/**
 * tag is appended as given and only key goes through StringDecoder.decode, keeping the order tag
 * then key.
 */
@JvmStatic fun appendWithLog(builder: StringBuilder, tag: String, key: String) {
    builder.append(tag)
    builder.append(StringDecoder.decode(key))
}

/**
 * StringBuilder.append(Boolean) writes "true" or "false", so true and ';' add "true;" to the
 * existing content.
 */
@JvmStatic fun appendBoolAndChar(builder: StringBuilder, flag: Boolean, ch: Char): String {
    builder.append(flag)
    builder.append(ch)
    return builder.toString()
}

/**
 * Installs ArgbEvaluator on both animators so their int values blend as ARGB colors; the returned
 * AnimatorSet is new and holds neither animator, so callers attach them, as playTogether does.
 */
@JvmStatic fun createColorAnimatorSet(left: ObjectAnimator, right: ObjectAnimator): AnimatorSet {
    left.setEvaluator(ArgbEvaluator())
    right.setEvaluator(ArgbEvaluator())
    return AnimatorSet()
}

@JvmStatic fun checkLayouts(
    actual: GradientDrawableConstraintLayout?, actualDesc: String?, actualIds: IntArray?,
    expected: String?, expectedIds: IntArray?, expectedDesc: String?,
    layout: GradientDrawableConstraintLayout?, id: String?
) {
    Intrinsics.checkNotNullExpressionValue(actual, actualDesc)
    Intrinsics.checkNotNullParameter(actualIds, expected)
    Intrinsics.checkNotNullParameter(expectedIds, expectedDesc)
    Intrinsics.checkNotNullParameter(layout, id)
}

@JvmStatic fun concatIntPair(text: String, first: Int, separator: String, second: Int): String {
    return text + first + separator + second
}

@JvmStatic fun concatLong(text: String, value: Long): String {
    return text + value
}

@JvmStatic fun appendBoolAndLogged(builder: StringBuilder, flag: Boolean, key: String) {
    builder.append(flag)
    builder.append(StringDecoder.decode(key))
}

/**
 * Class.name is the binary name, so nested classes appear with '$', for example a.Outer$Inner.
 */
@JvmStatic fun appendClassName(clazz: Class<*>, sb: StringBuilder): String {
    sb.append(clazz.name)
    return sb.toString()
}

/**
 * Stores the decoded value under key, replacing any earlier entry, and returns the decoded
 * fallback, which is not put into the map.
 */
@JvmStatic fun putAndDecode(
    value: String, map: HashMap<String, String>, key: String, fallback: String
): String {
    map[key] = StringDecoder.decode(value)
    return StringDecoder.decode(fallback)
}

/**
 * String.hashCode is fixed by its specification, so results repeat across runs; the sum and
 * product wrap on overflow. "a" gives 97, so offset 1 and multiplier 2 yield 196.
 */
@JvmStatic fun hashTimes(name: String, offset: Int, multiplier: Int): Int {
    return (name.hashCode() + offset) * multiplier
}

/**
 * restoreToCount pops every save made since the save that returned count, restoring the matrix and
 * clip from that point.
 */
@JvmStatic fun restoreCanvas(startMarker: Int, canvas: Canvas, count: Int, endMarker: Int) {
    canvas.restoreToCount(count)
}

@JvmStatic fun concatThree(name: String, tag: String, thumb: String): StringBuilder {
    return StringBuilder().append(name).append(tag).append(thumb)
}

@JvmStatic fun appendFilePath(folder: File, sb: StringBuilder, suffix: String): String {
    sb.append(folder.absolutePath).append(suffix)
    return sb.toString()
}

/**
 * The order is suffixLen, then prefixLen. For "abcdef", suffixLen 1 and prefixLen 2 give
 * substring(2, 5) = "cde". A negative length, or a sum beyond the text length, throws
 * StringIndexOutOfBoundsException.
 */
@JvmStatic fun substringTrim(text: String, suffixLen: Int, prefixLen: Int): String {
    return text.substring(prefixLen, text.length - suffixLen)
}

@JvmStatic fun concatThreeStrings(p1: String, p2: String, p3: String): String {
    return p1 + p2 + p3
}

@JvmStatic fun queryMemoryInfo(activityManager: ActivityManager): ActivityManager.MemoryInfo {
    val memoryInfo = ActivityManager.MemoryInfo()
    activityManager.getMemoryInfo(memoryInfo)
    return memoryInfo
}

/**
 * StringBuffer locks per append, but the four appends are separate calls, so other threads'
 * appends can land between them.
 */
@JvmStatic fun appendMixed(buffer: StringBuffer, p1: Int, p2: String, p3: Int, p4: String) {
    buffer.append(p1)
    buffer.append(p2)
    buffer.append(p3)
    buffer.append(p4)
}

@JvmStatic fun logAndNewBuilder(tag: String): StringBuilder {
    return StringBuilder().apply { StringDecoder.decode(tag) }
}

@JvmStatic fun concatThrowable(text: String, throwable: Throwable) {
    text + throwable
}

/**
 * The URL loaded is the builder's full content: whatever it held already, then the JSON text, then
 * baseUrl.
 */
@JvmStatic fun loadUrlWithJson(
    json: JSONObject, builder: StringBuilder, baseUrl: String, webView: DWebView
) {
    builder.append(json.toString())
    builder.append(baseUrl)
    webView.loadUrl(builder.toString())
}

@JvmStatic fun concatIntString(text: String, value: Int, suffix: String): String {
    return text + value + suffix
}

@JvmStatic fun appendLoggedReturn(key: String, builder: StringBuilder): String {
    builder.append(StringDecoder.decode(key))
    return builder.toString()
}

@JvmStatic fun isRomNameEqual(text: String): Boolean {
    return text == RomUtils.getRomInfo().name
}

/**
 * A null value is rendered as "null", so "x" and null give "xnull".
 */
@JvmStatic fun concatObject(text: String, value: Any?): String {
    return text + value
}

/**
 * play(...).with(...) starts both animators together, and the set's duration overrides each
 * child's own duration before start.
 */
@JvmStatic fun playTogether(
    animatorSet: AnimatorSet, animator: ObjectAnimator, animator2: ObjectAnimator, value: Long) {
    animatorSet.play(animator).with(animator2)
    animatorSet.duration = value
    animatorSet.start()
}

@JvmStatic fun concatInt(text: String, value: Int): String {
    return text + value
}

@JvmStatic fun createBannerParams(container: ViewGroup?): AdWorkerParams {
    return AdWorkerParams().apply { setBannerContainer(container) }
}

@JvmStatic fun concatPair(first: String, second: String): String {
    return first + second
}

@JvmStatic fun newBuilderAppend(p1: String, p2: Int, p3: String): StringBuilder {
    return StringBuilder().append(p1).append(p2).append(p3)
}

@JvmStatic fun appendLongAndString(builder: StringBuilder, value: Long, tail: String): String {
    builder.append(value)
    builder.append(tail)
    return builder.toString()
}

@JvmStatic fun appendTwo(builder: StringBuilder, p1: String, p2: String): String {
    builder.append(p1)
    builder.append(p2)
    return builder.toString()
}

@JvmStatic fun appendCharMiddle(builder: StringBuilder, p1: String, separator: Char, p2: String) {
    builder.append(p1)
    builder.append(separator)
    builder.append(p2)
}

@JvmStatic fun newBuilderPlus(p1: String, p2: String): StringBuilder {
    return StringBuilder(p1).append(p2)
}

/**
 * prefix is appended as given and value after StringDecoder.decode; returns the whole builder
 * content.
 */
@JvmStatic fun appendEncodedPair(builder: StringBuilder, prefix: String, value: String): String {
    builder.append(prefix)
    builder.append(StringDecoder.decode(value))
    return builder.toString()
}

@JvmStatic fun appendIntAndChar(sb: StringBuilder, num: Int, ch: Char): String {
    sb.append(num).append(ch)
    return sb.toString()
}

@JvmStatic fun appendIntAndLogged(builder: StringBuilder, num: Int, key: String) {
    builder.append(num)
    builder.append(StringDecoder.decode(key))
}

    // The same helpers as the callers name them
    @JvmStatic fun append(sb: StringBuilder, num: Int, key: String) = appendIntAndLogged(sb, num, key)
    @JvmStatic fun appendAll(sb: StringBuilder, p1: String, p2: String) = appendTwo(sb, p1, p2)
    @JvmStatic fun appendAndLog(key: String, sb: StringBuilder) = appendLoggedString(key, sb)
    /**
     * Kotlin's nullable toString turns null into "null", so a null tag appends those four
     * characters before the decoded key; the same holds for the forwarders below.
     */
    @JvmStatic fun appendPair(sb: StringBuilder, tag: String?, key: String) = appendWithLog(sb, tag.toString(), key)
    @JvmStatic fun appendValue(sb: StringBuilder, tag: String?, key: String) = appendWithLog(sb, tag.toString(), key)
    @JvmStatic fun appendWithSuffix(sb: StringBuilder, value: Any?, key: String) = appendWithLog(sb, value.toString(), key)
    @JvmStatic fun appendStringWithSuffix(sb: StringBuilder, value: String?, key: String) = appendWithLog(sb, value.toString(), key)
    @JvmStatic fun concat(key: String, sb: StringBuilder, value: String?) = appendLogged(key, sb, value.toString())
    @JvmStatic fun buildString(key: String, sb: StringBuilder, value: String?) = appendLogged(key, sb, value.toString())
    @JvmStatic fun buildWithPrefix(key: String, sb: StringBuilder, value: String?) = appendLogged(key, sb, value.toString())
    @JvmStatic fun appendAndToString(key: String, sb: StringBuilder) = appendLoggedReturn(key, sb)
    @JvmStatic fun appendToString(key: String, sb: StringBuilder) = appendLoggedReturn(key, sb)
    @JvmStatic fun concat3(first: String, second: String, third: String) = logThree(first, second, third)
    @JvmStatic fun logTriple(first: String, second: String, third: String) = logThree(first, second, third)
    @JvmStatic fun logMessage(first: String, second: String, third: String) = logThree(first, second, third)
    @JvmStatic fun logLine(first: String, second: String, third: String) = logThree(first, second, third)
    @JvmStatic fun concat4(first: String, second: String, third: String, fourth: String) = logFour(first, second, third, fourth)
    @JvmStatic fun describeLoader(tag: String, loader: AdLoader, positionId: String) = logPositionAndEcpm(tag, loader, positionId)
    @JvmStatic fun builder(text: String) = newBuilderWith(text)
    @JvmStatic fun newBuilder(text: String) = newBuilderWith(text)
    @JvmStatic fun bannerAdParams(container: ViewGroup) = createBannerParams(container)

    /**
     * Wraps both arguments in a Pair and calls listener synchronously; a null index is passed
     * through inside the pair.
     */
    @JvmStatic fun invokeWithPair(tab: ModularInner, index: Int?, listener: (Pair<ModularInner, Int?>) -> Unit) {
        listener.invoke(Pair(tab, index))
    }

    @JvmStatic fun dispatchItemClick(tab: ModularInner, index: Int?, listener: (Pair<ModularInner, Int?>) -> Unit) = invokeWithPair(tab, index, listener)
}
