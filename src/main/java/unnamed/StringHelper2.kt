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

import androidx.recyclerview.widget.RecyclerView

import unnamed.ApkManager
import cleanwx.Encoder
import cleanwx.ErrorReporter

import com.alibaba.fastjson.asm.MethodWriter
import com.alibaba.fastjson.parser.JSONLexerBase
import com.alibaba.fastjson.parser.JSONScanner
import com.alibaba.fastjson.parser.deserializer.ASMDeserializerFactory
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SpanUtils
import com.lorvaria.cleaner.view.GradientDrawableConstraintLayout
import com.google.protobuf.BinaryWriter
import com.google.protobuf.DescriptorProtos
import com.umeng.commonsdk.debug.UMLogUtils
import com.xm.ark.adcore.ad.loader.AdLoader
import com.xm.ark.adcore.core.AdWorkerParams
import com.xmiles.toolmodularui.bean.ModularInner

import dz.v4.app.Fragment

import java.io.File

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags

import org.json.JSONObject

import wendu.dsbridge.DWebView

fun requireNonNullArgs(value: String?, paramName: String?, name: String?) {
    Intrinsics.checkNotNullParameter(value, paramName)
    Intrinsics.checkNotNullParameter(name, "name")
}

fun logPositionAndEcpm(tag: String, loader: AdLoader, positionId: String) {
    StringDecoder.decode(tag)
    loader.positionId
    StringDecoder.decode(positionId)
    loader.ecpm
}

fun addTimedEntry(name: String, timestamp: Long, lines: ArrayList<Any>): Long {
    lines.add(TimeFormatUtils.formatMillis(timestamp, StringDecoder.decode(name)))
    return System.currentTimeMillis()
}

fun appendHex(hex: Int, sb: StringBuilder): String {
    sb.append(Integer.toHexString(hex))
    return sb.toString()
}

fun addColor(attrs: TypedArray, index: Int, defaultValue: Int, colors: ArrayList<Any>) {
    colors.add(attrs.getColor(index, defaultValue))
}

fun concatStrings(first: String, second: String): StringBuilder {
    return StringBuilder().append(first).append(second)
}

fun concatException(text: String, exception: Exception) {
    text + exception
}

fun buildColoredSpan(colorHex: String, builder: SpanUtils): SpannableStringBuilder {
    return builder.setForegroundColor(Color.parseColor(colorHex))
        .create()
}

fun computeIndex(base: Int, multiplier: Int, offset: Int, scale: Int): Int {
    return (base * multiplier + offset) * scale
}

fun appendFragment(text: String, fragment: Fragment) {
    StringBuilder(text).append(fragment).toString()
}

fun appendThree(sb: StringBuilder, p1: String, p2: String, p3: String) {
    sb.append(p1)
    sb.append(p2)
    sb.append(p3)
}

fun newCharBuilder(ch: Char): StringBuilder {
    return StringBuilder().append(ch)
}

fun appendToVar(
    sb: StringBuilder, p1: String, p2: String, context: ASMDeserializerFactory.Context
): Int {
    sb.append(p1)
    sb.append(p2)
    return context.`var`(sb.toString())
}

fun logThree(first: String, second: String, third: String) {
    StringDecoder.decode(first)
    StringDecoder.decode(second)
    StringDecoder.decode(third)
}

fun logFour(first: String, second: String, third: String, fourth: String) {
    StringDecoder.decode(first)
    StringDecoder.decode(second)
    StringDecoder.decode(third)
    StringDecoder.decode(fourth)
}

fun appendLogged(key: String, builder: StringBuilder, colonValue: String): String {
    builder.append(StringDecoder.decode(key))
    builder.append(colonValue)
    return builder.toString()
}

fun lerpScaled(value: Float, origin: Float, scale: Float, offset: Float): Float {
    return (value - origin) * scale + offset
}

fun appendLoggedString(key: String, builder: StringBuilder) {
    builder.append(StringDecoder.decode(key)).toString()
}

fun appendIntAndString(sb: StringBuilder, num: Int, text: String): String {
    sb.append(num).append(text)
    return sb.toString()
}

fun concatUri(text: String, uri: Uri): String {
    return text + uri
}

fun appendStringAndChar(sb: StringBuilder, text: String, ch: Char): String {
    sb.append(text)
    sb.append(ch)
    return sb.toString()
}

fun logShowLog(value: String?, paramName: String?) {
    Intrinsics.checkNotNullParameter(value, paramName)
    CoroutineUtils.settings().showLog
}

fun newBuilderWith(text: String): StringBuilder {
    return StringBuilder().append(text)
}

fun concatFragment(text: String, fragment: androidx.fragment.app.Fragment, suffix: String): String {
    return text + fragment + suffix
}

fun appendWithLog(builder: StringBuilder, tag: String, key: String) {
    builder.append(tag)
    builder.append(StringDecoder.decode(key))
}

fun appendBoolAndChar(builder: StringBuilder, flag: Boolean, ch: Char): String {
    builder.append(flag)
    builder.append(ch)
    return builder.toString()
}

fun createColorAnimatorSet(left: ObjectAnimator, right: ObjectAnimator): AnimatorSet {
    left.setEvaluator(ArgbEvaluator())
    right.setEvaluator(ArgbEvaluator())
    return AnimatorSet()
}

fun throwIllegalArg(manager: ApkManager, start: Int, end: Int) {
    ErrorReporter.report(manager, start, end, IllegalArgumentException())
}

fun checkLayouts(
    actual: GradientDrawableConstraintLayout?, actualDesc: String?, actualIds: IntArray?,
    expected: String?, expectedIds: IntArray?, expectedDesc: String?,
    layout: GradientDrawableConstraintLayout?, id: String?
) {
    Intrinsics.checkNotNullExpressionValue(actual, actualDesc)
    Intrinsics.checkNotNullParameter(actualIds, expected)
    Intrinsics.checkNotNullParameter(expectedIds, expectedDesc)
    Intrinsics.checkNotNullParameter(layout, id)
}

fun concatIntPair(text: String, first: Int, separator: String, second: Int): String {
    return text + first + separator + second
}

fun concatLong(text: String, value: Long): String {
    return text + value
}

fun appendBoolAndLogged(builder: StringBuilder, flag: Boolean, key: String) {
    builder.append(flag)
    builder.append(StringDecoder.decode(key))
}

fun newIntRef(value: Any?): Ref.IntRef {
    CoroutineUtils.requireValue(value)
    return Ref.IntRef()
}

fun appendClassName(clazz: Class<*>, sb: StringBuilder): String {
    sb.append(clazz.name)
    return sb.toString()
}

fun getMessageType(index: Int): Any {
    return DescriptorProtos.getDescriptor().messageTypes[index]
}

fun putAndReturn(
    value: String, map: HashMap<String, String>, key: String, fallback: String
): String {
    map[key] = StringDecoder.decode(value)
    return StringDecoder.decode(fallback)
}

fun hashTimes(name: String, offset: Int, multiplier: Int): Int {
    return (name.hashCode() + offset) * multiplier
}

fun invokeWithPair(tab: ModularInner, index: Int?, listener: (Pair<ModularInner, Int?>) -> Unit) {
    listener.invoke(Pair(tab, index))
}

fun restoreCanvas(startMarker: Int, canvas: Canvas, count: Int, endMarker: Int) {
    canvas.restoreToCount(count)
}

fun concatThree(name: String, tag: String, thumb: String): StringBuilder {
    return StringBuilder().append(name).append(tag).append(thumb)
}

fun appendFilePath(folder: File, sb: StringBuilder, suffix: String): String {
    sb.append(folder.absolutePath).append(suffix)
    return sb.toString()
}

fun substringTrim(text: String, suffixLen: Int, prefixLen: Int): String {
    return text.substring(prefixLen, text.length - suffixLen)
}

fun concatThreeStrings(p1: String, p2: String, p3: String): String {
    return p1 + p2 + p3
}

fun visitInvoke(
    methodVisitor: MethodWriter, opcode: Int, owner: String, name: String, descriptor: String
): StringBuilder {
    methodVisitor.visitMethodInsn(opcode, owner, name, descriptor)
    return StringBuilder()
}

fun queryMemoryInfo(activityManager: ActivityManager): ActivityManager.MemoryInfo {
    val memoryInfo = ActivityManager.MemoryInfo()
    activityManager.getMemoryInfo(memoryInfo)
    return memoryInfo
}

fun appendMixed(buffer: StringBuffer, p1: Int, p2: String, p3: Int, p4: String) {
    buffer.append(p1)
    buffer.append(p2)
    buffer.append(p3)
    buffer.append(p4)
}

fun logAndNewBuilder(tag: String): StringBuilder {
    return StringBuilder().apply { StringDecoder.decode(tag) }
}

fun writeLengthPrefixedTag(
    writer: BinaryWriter, contentLengthBefore: Int, tag: Int, value: Int) {
    writer.writeVarint32(writer.totalBytesWritten - contentLengthBefore)
    writer.writeTag(tag, value)
}

fun concatFragmentBuilder(text: String, fragment: Fragment, suffix: String): String {
    return StringBuilder(text).append(fragment).append(suffix).toString()
}

fun getBooleanFlag(field: Flags.BooleanFlagField, prerelease: Int, flags: String?): Boolean {
    val value = field.get(prerelease)
    Intrinsics.checkNotNullExpressionValue(value, flags)
    return value
}

fun concatThrowable(text: String, throwable: Throwable) {
    text + throwable
}

fun loadUrlWithJson(
    json: JSONObject, builder: StringBuilder, baseUrl: String, webView: DWebView
) {
    builder.append(json.toString())
    builder.append(baseUrl)
    webView.loadUrl(builder.toString())
}

fun appendEncoded(builder: StringBuilder, prefix: String, separator: Char, encoded: String) {
    builder.append(prefix)
    builder.append(separator)
    builder.append(Encoder.encode(encoded))
}

fun concatIntString(text: String, value: Int, suffix: String): String {
    return text + value + suffix
}

fun appendLoggedReturn(key: String, builder: StringBuilder): String {
    builder.append(StringDecoder.decode(key))
    return builder.toString()
}

fun isRomNameEqual(text: String): Boolean {
    return text == RomUtils.getRomInfo().name
}

fun appendUrl(config: String, builder: StringBuilder): String {
    builder.append(UMLogUtils.makeUrl(config))
    return builder.toString()
}

fun concatObject(text: String, value: Any?): String {
    return text + value
}

fun playTogether(
    animatorSet: AnimatorSet, animator: ObjectAnimator, animator2: ObjectAnimator, value: Long) {
    animatorSet.play(animator).with(animator2)
    animatorSet.duration = value
    animatorSet.start()
}

fun concatInt(text: String, value: Int): String {
    return text + value
}

fun reportThrowable(startMarker: Int, receiver: ChannelReceiver, throwable: Throwable, endMarker: Int) {
    CoroutineUtils.handleError(receiver, throwable)
}

fun createBannerParams(container: ViewGroup): AdWorkerParams {
    return AdWorkerParams().apply { setBannerContainer(container) }
}

fun charAtSum(a: Int, b: Int, index: Int, lexer: JSONLexerBase): Char {
    return lexer.charAt(a + b + index)
}

fun concatPair(first: String, second: String): String {
    return first + second
}

fun newBuilderAppend(p1: String, p2: Int, p3: String): StringBuilder {
    return StringBuilder().append(p1).append(p2).append(p3)
}

fun appendLongAndString(builder: StringBuilder, value: Long, tail: String): String {
    builder.append(value)
    builder.append(tail)
    return builder.toString()
}

fun appendTwo(builder: StringBuilder, p1: String, p2: String): String {
    builder.append(p1)
    builder.append(p2)
    return builder.toString()
}

fun appendCharMiddle(builder: StringBuilder, p1: String, separator: Char, p2: String) {
    builder.append(p1)
    builder.append(separator)
    builder.append(p2)
}

fun appendExceptionLabel(recyclerView: RecyclerView, builder: StringBuilder): String {
    builder.append(recyclerView.exceptionLabel())
    return builder.toString()
}

fun charAtSumScanner(a: Int, b: Int, index: Int, scanner: JSONScanner): Char {
    return scanner.charAt(a + b + index)
}

fun newBuilderPlus(p1: String, p2: String): StringBuilder {
    return StringBuilder(p1).append(p2)
}

fun appendEncodedPair(builder: StringBuilder, prefix: String, value: String): String {
    builder.append(prefix)
    builder.append(StringDecoder.decode(value))
    return builder.toString()
}

fun appendIntAndChar(sb: StringBuilder, num: Int, ch: Char): String {
    sb.append(num).append(ch)
    return sb.toString()
}

fun newObjectRef(value: Any?): Ref.ObjectRef<Any?> {
    CoroutineUtils.requireValue(value)
    return Ref.ObjectRef<Any?>()
}

fun appendIntAndLogged(builder: StringBuilder, num: Int, key: String) {
    builder.append(num)
    builder.append(StringDecoder.decode(key))
}
