// Helpers moved out of CommonUtils.kt and StringHelper2.kt: each serves a library whose copy (or
// whose own code) stays out of the build (lottie keyframe parsers and GammaEvaluator, Glide
// ImageHeaderParserUtils/MediaStoreUtil, ByteDance applog view paths, fastjson, protobuf,
// kotlin-reflect, kotlinx.coroutines, RecyclerView internals). Not compiled: see build/left-out.md.
package unnamed

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ExpandableListView
import android.widget.ImageView
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.parser.moshi.JsonReader
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.FlashlightUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.bytedance.applog.ExcludedViewType
import com.bytedance.applog.R
import com.lorvaria.base.CommonApp
import com.lorvaria.base.utils.LogUtils
import com.lorvaria.base.view.SecurityLottieAnimationView
import io.reactivex.internal.functions.Functions
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Properties
import kotlin.math.pow
import org.json.JSONException
import org.json.JSONObject
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.app.ActivityManager
import android.content.res.TypedArray
import android.graphics.Color
import android.text.SpannableStringBuilder
import unnamed.ApkManager
import cleanwx.Encoder
import cleanwx.ErrorReporter
import com.alibaba.fastjson.asm.MethodWriter
import com.alibaba.fastjson.parser.JSONLexerBase
import com.alibaba.fastjson.parser.JSONScanner
import com.alibaba.fastjson.parser.deserializer.ASMDeserializerFactory
import com.blankj.utilcode.util.SpanUtils
import com.lorvaria.cleaner.view.GradientDrawableConstraintLayout
import com.google.protobuf.BinaryWriter
import com.google.protobuf.DescriptorProtos
import com.umeng.commonsdk.debug.UMLogUtils
import com.xm.ark.adcore.ad.loader.AdLoader
import com.xm.ark.adcore.core.AdWorkerParams
import com.xmiles.toolmodularui.bean.ModularInner
import dz.v4.app.Fragment
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags
import wendu.dsbridge.DWebView

/**
 * These fields are filled lazily by initWindowClasses and then read by getAllWindowViews and the
 * window-root checks.
 */
@JvmField
var windowManagerGlobal: Any? = null
/**
 * The reflected WindowManagerGlobal.mViews field, made accessible once by initWindowClasses. It
 * stays null when the lookup fails, and getAllWindowViews only reads it after checking
 * windowManagerGlobal.
 */
@JvmField
var mViewsField: Field? = null
/**
 * Set when mViews is declared as an ArrayList, so getAllWindowViews copies the list into an array.
 */
@JvmField
var isViewListField = false
/**
 * Set when mViews is declared as a View array, which getAllWindowViews then uses directly.
 */
@JvmField
var isViewArrayField = false
/**
 * The platform DecorView class, used to recognise activity and dialog window roots. It stays null
 * if none of the known class names resolves.
 */
@JvmField
var decorViewClass: Class<*>? = null
/**
 * The PopupWindow root class, used to recognise popup window roots. It stays null when its lookup
 * fails.
 */
@JvmField
var popupDecorViewClass: Class<*>? = null
/**
 * Guards initWindowClasses so that its reflection runs at most once per process.
 */
@JvmField
var windowHooksReady = false

/**
 * Parses point keyframes, scaling their values by DpUtils.dpScale. It passes true as the last
 * argument of parseKeyframes, while the float and generic readers pass false.
 */
@Throws(IOException::class)
fun readKeyframeList(reader: JsonReader, composition: LottieComposition): PointKeyframes {
    return PointKeyframes(
        KeyframeParsers.parseKeyframes(
            reader,
            composition,
            DpUtils.dpScale(),
            PointParserHolder.INSTANCE,
            true
        )
    )
}

/**
 * Parses float keyframes whose values are in dp by calling readListWithScale with isDp set to
 * true.
 */
@Throws(IOException::class)
fun readListWrapper(reader: JsonReader, composition: LottieComposition): ScaledKeyframes {
    return readListWithScale(reader, composition, true)
}

/**
 * Parses integer keyframes through readGenericList, with no scaling.
 */
@Throws(IOException::class)
fun readIntList(reader: JsonReader, composition: LottieComposition): IntKeyframes {
    return IntKeyframes(
        readGenericList(
            reader,
            composition,
            IntParserHolder.INSTANCE
        )
    )
}

/**
 * The shared reader for unscaled keyframes. It passes a scale of 1 and false for the last flag,
 * with the value parser chosen by the caller.
 */
@Throws(IOException::class)
fun <T> readGenericList(
    reader: JsonReader,
    composition: LottieComposition,
    parser: ValueParser<T>
): List<Keyframe<T>> {
    return KeyframeParsers.parseKeyframes(
        reader,
        composition,
        1f,
        parser,
        false
    )
}

/**
 * Parses text keyframes unscaled through readGenericList, using the text parser.
 */
@Throws(IOException::class)
fun readTextList(reader: JsonReader, composition: LottieComposition): TextKeyframes {
    return TextKeyframes(
        readGenericList(
            reader,
            composition,
            TextParserHolder.INSTANCE
        )
    )
}

/**
 * isDp picks the scale passed to parseKeyframes: DpUtils.dpScale when true and 1 when false.
 */
@Throws(IOException::class)
fun readListWithScale(
    reader: JsonReader,
    composition: LottieComposition,
    isDp: Boolean
): ScaledKeyframes {
    return ScaledKeyframes(
        KeyframeParsers.parseKeyframes(
            reader,
            composition,
            if (isDp) DpUtils.dpScale() else 1f,
            FloatParserHolder.INSTANCE,
            false
        )
    )
}

@Throws(IOException::class)
fun getImageType(
    parsers: List<ImageHeaderParser>,
    `is`: InputStream?,
    byteArrayPool: ArrayPool
): ImageHeaderParser.ImageType {
    // A null stream returns UNKNOWN without asking any parser.
    if (`is` == null) {
        return ImageHeaderParser.ImageType.UNKNOWN
    }
    var toUse: InputStream = `is`
    if (!toUse.markSupported()) {
        // The wrapper takes its buffer from byteArrayPool, so a stream that cannot mark on its own
        // can still be reset by the parsers.
        toUse = RecyclableBufferedInputStream(toUse, byteArrayPool)
    }
    // The 5 MiB mark (5 * 1024 * 1024) lets each parser reset and re-read the header. Streams
    // without mark support are wrapped first.
    toUse.mark(5242880)
    // A StreamTypeReader gives the marked stream to each parser in turn.
    val reader: TypeReader = StreamTypeReader(toUse)
    return getImageTypeFromParsers(parsers, reader)
}

@Throws(IOException::class)
fun getImageTypeFromParsers(
    parsers: List<ImageHeaderParser>, reader: TypeReader
): ImageHeaderParser.ImageType {
    // An empty parser list skips the loop and returns UNKNOWN.
    val size = parsers.size
    // Parsers are tried in list order, and the first result that is not UNKNOWN wins.
    for (i in 0 until size) {
        val parser = parsers[i]
        val type: ImageHeaderParser.ImageType = reader.getType(parser)
        if (type != ImageHeaderParser.ImageType.UNKNOWN) {
            return type
        }
    }

    return ImageHeaderParser.ImageType.UNKNOWN
}


@Throws(IOException::class)
fun getOrientation(
    parsers: List<ImageHeaderParser>,
    `is`: InputStream?,
    byteArrayPool: ArrayPool
): Int {
    // A null stream returns -1, which callers read as an unknown orientation. Otherwise the
    // wrapping and the mark match getImageType.
    if (`is` == null) {
        return -1
    }
    var toUse: InputStream = `is`
    if (!toUse.markSupported()) {
        toUse = RecyclableBufferedInputStream(toUse, byteArrayPool)
    }
    toUse.mark(5242880)
    // The orientation reader is also given byteArrayPool along with the marked stream, and
    // findOrientation asks each parser through it.
    val reader: OrientationReader = StreamOrientationReader(toUse, byteArrayPool)
    return findOrientation(parsers, reader)
}

/**
 * Alpha is interpolated on its raw 0..1 value. RGB is converted to linear light, interpolated, and
 * converted back to sRGB. Equal colours return unchanged.
 */
fun interpolateColor(fraction: Float, startValue: Int, endValue: Int): Int {
    if (startValue == endValue) {
        return startValue
    }

    // Each channel is taken from the packed ARGB int by shifting and masking 8 bits, then scaled
    // to 0..1. For example, an alpha byte of 128 gives about 0.502 and a red byte of 255 gives 1.
    val startA: Float = (startValue shr 24 and 0xff) / 255f
    val startR: Float = srgbToLinear((startValue shr 16 and 0xff) / 255f)
    val startG: Float = srgbToLinear((startValue shr 8 and 0xff) / 255f)
    val startB: Float = srgbToLinear((startValue and 0xff) / 255f)

    val endR: Float = srgbToLinear((endValue shr 16 and 0xff) / 255f)
    val endG: Float = srgbToLinear((endValue shr 8 and 0xff) / 255f)
    val endB: Float = srgbToLinear((endValue and 0xff) / 255f)

    val a: Float = SharedHelpers.lerp((endValue shr 24 and 0xff) / 255f, startA, fraction, startA)
    // After blending in linear light, each colour channel goes back through linearToSrgb and is
    // scaled to 0..255 before rounding. A linear value of 0.5 maps back to about 0.735, which
    // rounds to 188 rather than 128.
    val r: Float = linearToSrgb(SharedHelpers.lerp(endR, startR, fraction, startR)) * 255f
    val g: Float = linearToSrgb(SharedHelpers.lerp(endG, startG, fraction, startG)) * 255f
    val b: Float = linearToSrgb(SharedHelpers.lerp(endB, startB, fraction, startB)) * 255f

    // Each channel is rounded and shifted back into its byte. An alpha of 1 rounds to 255, and shl
    // 24 puts that in the sign bit, so opaque results are negative Ints, as is usual for ARGB.
    return Math.round(a * 255f) shl 24 or
            (Math.round(r) shl 16) or
            (Math.round(g) shl 8) or
            Math.round(b)
}

/**
 * These are the sRGB transfer curves. For example, 0.5 converts to about 0.214 in linear light.
 */
fun srgbToLinear(component: Float): Float {
    // 0.04045 is where the straight segment meets the power curve. Values at or below it are
    // divided by 12.92, so 0.03 becomes about 0.00232.
    return if (component <= 0.04045f) component / 12.92f else
        ((component + 0.055f) / 1.055f).pow(2.4f)
}

/**
 * This is the inverse curve. At or below 0.0031308 it multiplies by 12.92, so 0.002 becomes
 * 0.02584. Above that it applies the 1/2.4 power, so 0.214 comes back to about 0.5.
 */
fun linearToSrgb(component: Float): Float {
    return if (component <= 0.0031308f) component * 12.92f else
        (Math.pow(component.toDouble(), (1.0f / 2.4f).toDouble()) * 1.055f - 0.055f).toFloat()
}

/**
 * For example, 512 by 384 passes and 513 by 10 fails. Only the upper bounds and Int.MIN_VALUE are
 * tested, so other negative sizes pass.
 */
fun isValidSize(width: Int, height: Int): Boolean {
    // Int.MIN_VALUE is rejected for either side, and both bounds are inclusive.
    return width != Int.MIN_VALUE && height != Int.MIN_VALUE && width <= 512 && height <= 384
}

/**
 * Draws every view into one bitmap the size of the system display, at each view's position on
 * screen and in array order, so later views paint over earlier ones. RGB_565 has no alpha channel,
 * so areas no view covers stay black.
 */
fun captureViewsBitmap(views: Array<View>): Bitmap {
    val metrics = Resources.getSystem().displayMetrics
    val rendered = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.RGB_565)
    val canvas = Canvas(rendered)
    canvas.scale(1f, 1f)
    val location = IntArray(2)
    initWindowClasses()
    for (i in views.indices) {
        val view = views[i]
        view.getLocationOnScreen(location)
        // save and restore undo each translate, so every view is placed from the canvas origin and
        // the offsets do not add up.
        canvas.save()
        canvas.translate(location[0].toFloat(), location[1].toFloat())
        view.draw(canvas)
        canvas.restore()
    }
    return rendered
}

/**
 * Builds the tracking path of a view, from its window root down to the view itself.
 */
fun buildViewInfo(target: View, hostTarget: Boolean): RectBase? {
    // This unwraps ContextWrapper layers until an Activity is found. A view with no Activity
    // behind it yields null.
    var currentContext: Context? = target.context
    var screenActivity: Activity? = null
    while (currentContext is ContextWrapper) {
        if (currentContext is Activity) {
            screenActivity = currentContext
            break
        }
        currentContext = currentContext.baseContext
    }
    var fragmentName: String? = null
    // Only a view with an Activity behind it gets a path. Otherwise the function falls through to
    // the final return null.
    if (screenActivity != null) {
        if (hostTarget) {
            // When hostTarget is set, tag_ignore on the target itself also drops the path, before
            // any ancestor is checked.
            if (target.getTag(R.id.tag_ignore) != null) {
                return null
            }
        }
        // Views are collected from the target upward, so index 0 is the target and the last index
        // is the window root.
        val views = ArrayList<View>(8)
        var parent: ViewParent? = target.parent
        views.add(target)
        while (parent is ViewGroup) {
            // When hostTarget is set, any ancestor carrying tag_ignore drops the whole path.
            if (hostTarget) {
                if ((parent as View).getTag(R.id.tag_ignore) != null) {
                    return null
                }
            }
            views.add(parent)
            parent = parent.getParent()
        }
        val lastIndex: Int = views.size - 1
        val rootView: View = views[lastIndex]
        // Loads the decor and popup classes before the root is compared against them below.
        initWindowClasses()
        var windowType1: String? = null
        val layoutParams: ViewGroup.LayoutParams? = rootView.getLayoutParams()
        // The window type from the WindowManager params decides the prefix first. The root's class
        // is only consulted as a fallback when the params are not window params or fall outside
        // the listed ranges.
        if (layoutParams is WindowManager.LayoutParams) {
            val type: Int = layoutParams.type
            // TYPE_BASE_APPLICATION marks the activity's own window. Any other application type
            // below LAST_APPLICATION_WINDOW counts as a dialog only when its root is a decor view,
            // so a decor root with type 2 gives /DialogWindow.
            if (type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                windowType1 = "/MainWindow"
            } else if (type < WindowManager.LayoutParams.LAST_APPLICATION_WINDOW && rootView.javaClass == decorViewClass) {
                windowType1 = "/DialogWindow"
            } else if (type < WindowManager.LayoutParams.LAST_SUB_WINDOW && rootView.javaClass == popupDecorViewClass) {
                // Sub-window types below LAST_SUB_WINDOW count as popups only with a popup root.
                // Any type below LAST_SYSTEM_WINDOW that matched nothing above becomes
                // /CustomWindow, so a sub window with a decor root ends up as custom.
                windowType1 = "/PopupWindow"
            } else if (type < WindowManager.LayoutParams.LAST_SYSTEM_WINDOW) {
                windowType1 = "/CustomWindow"
            }
        }
        if (windowType1 == null) {
            // For example, a decor root whose params are plain ViewGroup params becomes
            // /MainWindow here.
            windowType1 = if (rootView.javaClass == decorViewClass) {
                "/MainWindow"
            } else if (rootView.javaClass == popupDecorViewClass) {
                "/PopupWindow"
            } else {
                "/CustomWindow"
            }
        }
        var winRel: String = windowType1
        var nativeId: Boolean
        // Roots that are neither a decor view nor a popup root, and that have no View parent, add
        // their class name and identifier to the path.
        if (!isWindowRootView(rootView) && rootView.getParent() !is View) {
            winRel = winRel + "/" + ViewPathUtils.simpleClassName(rootView.javaClass)
            val rootId: String? = ViewPathUtils.viewIdentifier(rootView, false)
            if (rootId != null) {
                // nativeId starts true only when the root has an identifier and also carries tag
                // 84159242. The flag is then passed to viewIdentifier for the views below.
                nativeId = rootView.getTag(84159242) != null
                winRel = "$winRel#$rootId"
            } else {
                nativeId = false
            }
        } else {
            nativeId = false
        }

        // scrollTo stays null unless some ancestor is a list, a pager or an expandable list. Each
        // such level appends its positions in path order, from the root downward.
        var scrollTo: ArrayList<String>? = null

        if (rootView is ViewGroup) {
            // prevViewGroup always holds the parent of views[index], starting with the root.
            var prevViewGroup: ViewGroup = rootView
            var win2: String = winRel
            // lastIndex - 1 is the root's direct child, and index 0, the target, is the last view
            // visited.
            var index: Int = lastIndex - 1
            // This walks back down from just below the root toward the target. It stops at the
            // first view that is not a ViewGroup.
            while (index >= 0) {
                val view: View = views[index]
                val viewName: Any? = view.getTag(R.id.tag_view_name)
                // A tag_view_name tag replaces the class-and-position segment for that view.
                if (viewName != null) {
                    // A named view resets win2 to just its name, while winRel keeps its prefix and
                    // appends the name. Named views also skip the position and identifier steps
                    // below.
                    win2 = "/$viewName"
                    winRel = "$winRel/$viewName"
                } else {
                    val className2: String? = ViewPathUtils.simpleClassName(view.javaClass)
                    // The default position is the child index. Pagers replace it with the current
                    // item, AdapterView adds the first visible position, and RecyclerView-type
                    // parents use the adapter position when it is 0 or more.
                    var position3: Int = prevViewGroup.indexOfChild(view)
                    if (ViewTypeUtils.viewPagerAvailable && prevViewGroup is ViewPager) {
                        position3 = prevViewGroup.getCurrentItem()
                    } else if (ViewTypeUtils.viewPager2Available && prevViewGroup is ViewPager) {
                        position3 = prevViewGroup.getCurrentItem()
                    } else if (prevViewGroup is AdapterView<*>) {
                        // For example, a first visible position of 20 and a child index of 3 give
                        // position 23.
                        position3 = prevViewGroup.getFirstVisiblePosition() + position3
                    } else if (ViewTypeUtils.isRecyclerView(prevViewGroup) || ViewTypeUtils.isOldRecyclerView(
                            prevViewGroup
                        ) || ViewTypeUtils.hasChildPositionMethod && ViewTypeUtils.legacyAdapterClass.isAssignableFrom(
                            prevViewGroup.javaClass
                        )
                    ) {
                        val childAdapterPosition: Int
                        if (ViewTypeUtils.isRecyclerView(prevViewGroup)) {
                            childAdapterPosition =
                                (prevViewGroup as RecyclerView).getChildAdapterPosition(view)
                        } else if (ViewTypeUtils.isOldRecyclerView(prevViewGroup)) {
                            // If getChildAdapterPosition throws anything, getChildPosition is used
                            // instead.
                            childAdapterPosition = try {
                                (prevViewGroup as RecyclerView).getChildAdapterPosition(view)
                            } catch (e: Throwable) {
                                (prevViewGroup as RecyclerView).getChildPosition(view)
                            }
                        } else if (ViewTypeUtils.hasChildPositionMethod) {
                            childAdapterPosition = try {
                                // The reflective method is called only when the class matches
                                // exactly, so subclasses get -1 and keep the child index.
                                if (prevViewGroup.javaClass == ViewTypeUtils.legacyAdapterClass) {
                                    ViewTypeUtils.childPositionMethod.invoke(prevViewGroup, view) as Int
                                } else {
                                    -1
                                }
                            } catch (e: IllegalAccessException) {
                                -1
                            } catch (e: InvocationTargetException) {
                                -1
                            }
                        } else {
                            childAdapterPosition = -1
                        }
                        // A negative adapter position leaves the child-index position unchanged.
                        if (childAdapterPosition >= 0) {
                            position3 = childAdapterPosition
                        }
                    }

                    if (prevViewGroup is ExpandableListView) {
                        // Turns the flat list position into a packed value that holds the type,
                        // the group and the child.
                        val position2: Long = prevViewGroup.getExpandableListPosition(position3)
                        // Packed type 2 (PACKED_POSITION_TYPE_NULL) is a header or footer row.
                        // Footers are numbered from the first footer; for example, with count 10,
                        // 2 footers and position 9, the segment is ELF[1].
                        if (ExpandableListView.getPackedPositionType(position2) == 2) {
                            if (position3 < prevViewGroup.getHeaderViewsCount()) {
                                win2 = "$win2/ELH[$position3]/$className2[0]"
                                winRel = "$winRel/ELH[$position3]/$className2[0]"
                            } else {
                                val footerStartIndex: Int =
                                    prevViewGroup.getCount() - prevViewGroup.getFooterViewsCount()
                                position3 -= footerStartIndex
                                win2 = win2 + "/ELF[" + position3 + "]/" + className2 + "[0]"
                                winRel = winRel + "/ELF[" + position3 + "]/" + className2 + "[0]"
                            }
                        } else {
                            val group: Int =
                                ExpandableListView.getPackedPositionGroup(position2)
                            val scrollTo2: Int =
                                ExpandableListView.getPackedPositionChild(position2)
                            // Group and child positions go into scrollTo. winRel records them as
                            // "-", so the path is the same for every row.
                            if (scrollTo2 != -1) {
                                if (scrollTo == null) scrollTo = ArrayList(4)
                                scrollTo.add(group.toString())
                                scrollTo.add(scrollTo2.toString())
                                winRel = winRel + "/ELVG[-]/" + "ELVC[-]/" + className2 + "[0]"
                                win2 = win2 + "/ELVG[" + group + "]/ELVC[" + scrollTo2 + "]/" + className2 + "[0]"
                            } else {
                                if (scrollTo == null) scrollTo = ArrayList(4)
                                scrollTo.add(group.toString())
                                winRel = winRel + "/ELVG[-]/" + className2 + "[0]"
                                win2 = win2 + "/ELVG[" + group + "]/" + className2 + "[0]"
                            }
                        }
                    } else if (prevViewGroup is AdapterView<*> || ViewTypeUtils.isRecyclerView(
                            prevViewGroup
                        ) || ViewTypeUtils.viewPagerAvailable && prevViewGroup is ViewPager || ViewTypeUtils.isOldRecyclerView(
                            prevViewGroup
                        ) || ViewTypeUtils.viewPager2Available && prevViewGroup is ViewPager
                    ) {
                        // A tag_fgmt_names list on a list or pager chooses the fragment name that
                        // goes into the hint.
                        val adapterOrViewPagerTag: Any? =
                            prevViewGroup.getTag(R.id.tag_fgmt_names)
                        if (adapterOrViewPagerTag is List<*>) {
                            if (adapterOrViewPagerTag.size > 0) {
                                // The position wraps into the fragment-name list. For example,
                                // with 3 names, position 4 picks index 1.
                                position3 %= adapterOrViewPagerTag.size
                                // The chosen entry is cast to String?. An empty list leaves both
                                // fragmentName and the position unchanged.
                                fragmentName = ViewPathUtils.normalize(adapterOrViewPagerTag[position3] as String?)
                            }
                        }
                        if (scrollTo == null) scrollTo = ArrayList(4)
                        scrollTo.add(position3.toString())
                        // winRel uses [-], so every item of the same list shares one relative
                        // path, while win2 and scrollTo keep the actual position.
                        winRel = winRel + "/" + className2 + "[-]"
                        win2 = win2 + "/" + className2 + "[" + position3 + "]"
                    } else if ((!ViewTypeUtils.swipeRefreshFlagA || prevViewGroup !is SwipeRefreshLayout) && (!ViewTypeUtils.swipeRefreshFlagB || prevViewGroup !is SwipeRefreshLayout)) {
                        win2 = win2 + "/" + className2 + "[" + position3 + "]"
                        winRel = winRel + "/" + className2 + "[" + position3 + "]"
                    } else {
                        win2 = win2 + "/" + className2 + "[0]"
                        winRel = winRel + "/" + className2 + "[0]"
                    }

                    // The identifier lookup receives the nativeId inherited from the levels above.
                    val nativeId2: String? = ViewPathUtils.viewIdentifier(view, nativeId)
                    if (nativeId2 != null) {
                        // Once a view on the path carries tag 84159242 along with an identifier,
                        // nativeId stays true for all views below it.
                        if (view.getTag(84159242) != null) {
                            nativeId = true
                        }
                        win2 = "$win2#$nativeId2"
                        winRel = "$winRel#$nativeId2"
                    }
                }

                // A view that is not a ViewGroup cannot be the parent of the next view on the
                // path, so the walk ends there.
                if (view !is ViewGroup) {
                    break
                }

                prevViewGroup = view
                --index
            }
        }

        // TextUtils.isEmpty("") is always true, so act is always the activity's simple class name.
        val act: String = if (TextUtils.isEmpty("")) screenActivity.javaClass.simpleName else ""
        // Width and height are the target's current size, which is 0 before its first layout.
        val var86: Int = target.width
        val pixelsPerSecond2: Int = target.height
        // The centre is half the target size, using integer division. For example, 301x100 gives
        // 150, 50.
        val var75: Int = var86 / 2
        return RectBase(
            act, winRel, var86, pixelsPerSecond2, var75, pixelsPerSecond2 / 2,
            ViewPathUtils.buildHint(target, fragmentName), scrollTo
        )
    }

    return null
}


/**
 * Reads the attached window roots from WindowManagerGlobal through the reflected field. It then
 * keeps the visible windows from the topmost decor or popup root upward.
 */
fun getAllWindowViews(): Array<View?> {
    var views: Array<View?> = arrayOfNulls(0)
    val global = windowManagerGlobal
    // If the WindowManagerGlobal lookup failed, an empty array is returned.
    if (global != null) {
        try {
            var realViews: Array<View?>? = null
            if (isViewListField) {
                // toArray with a zero-length array allocates a new array sized to the list.
                realViews = (mViewsField!!.get(global) as ArrayList<View?>).toArray(views)
            } else if (isViewArrayField) {
                realViews = mViewsField!!.get(global) as Array<View?>?
            }
            if (realViews != null) {
                views = realViews
            }
        } catch (e: Exception) {
        }

        // Windows are scanned from the most recently added one. Visible, non-empty windows are
        // prepended, and the scan stops after the first decor or popup root, so windows beneath it
        // are left out. The result is ordered bottom to top.
        val filtered = ArrayList<View>(views.size)
        for (i in views.indices) {
            // Indexing from the end visits the newest window first, and add(0, view) restores the
            // original order. For example, windows [A, B, C] where B is a decor root give [B, C].
            val view = views[views.size - 1 - i]
            // A hidden or zero-size window is skipped and cannot stop the scan, even when it is a
            // decor or popup root.
            if (view != null && view.windowVisibility == View.VISIBLE && view.visibility == View.VISIBLE && view.width != 0 && view.height != 0 && view !is ExcludedViewType) {
                filtered.add(0, view)
                if (isWindowRootView(view)) {
                    break
                }
            }
        }
        views = arrayOfNulls(filtered.size)
        filtered.toArray(views)
        return views
    }
    return views
}

fun isWindowRootView(view: View): Boolean {
    // Runs initWindowClasses on first use. When both classes failed to load, the class is compared
    // against null and the result is false.
    if (!windowHooksReady) {
        initWindowClasses()
    }
    val viewClass: Class<*> = view.javaClass
    return viewClass == decorViewClass || viewClass == popupDecorViewClass
}

/**
 * This runs once. windowHooksReady is set even when lookups fail, so failures are never retried
 * and the class fields stay null.
 */
fun initWindowClasses() {
    if (windowHooksReady) {
        return
    }
    try {
        val wmgCls: Class<*> = Class.forName("android.view.WindowManagerGlobal")
        // Both fields are private, which is why setAccessible is called before each is read.
        mViewsField = wmgCls.getDeclaredField("mViews")
        val globalField: Field = wmgCls.getDeclaredField("sDefaultWindowManager")
        mViewsField!!.setAccessible(true)
        // Depending on the platform version, mViews is either an ArrayList or a View array. At
        // most one of the two flags is set.
        if (mViewsField!!.getType() === ArrayList::class.java) {
            isViewListField = true
        } else if (mViewsField!!.getType() === Array<View>::class.java) {
            isViewArrayField = true
        }
        globalField.setAccessible(true)
        // get(null) reads the static field. If it holds null, getAllWindowViews returns an empty
        // array.
        windowManagerGlobal = globalField.get(null)
    } catch (e: NoSuchFieldException) {
    } catch (e: IllegalAccessException) {
    } catch (e: ClassNotFoundException) {
    }

    try {
        Class.forName("com.android.internal.view.menu.ListMenuItemView")
        Class.forName("com.android.internal.view.menu.MenuView\$ItemView").getDeclaredMethod("getItemData")
    } catch (e: ClassNotFoundException) {
    } catch (e: NoSuchMethodException) {
    }

    try {
        // The DecorView class name differs between platform versions, so each known name is tried
        // in turn.
        decorViewClass = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below M the class is looked up under policy.impl. From M on, the nested PhoneWindow
            // name is tried first and the top-level DecorView second.
            Class.forName("com.android.internal.policy.impl.PhoneWindow\$DecorView")
        } else {
            try {
                Class.forName("com.android.internal.policy.PhoneWindow\$DecorView")
            } catch (e: ClassNotFoundException) {
                Class.forName("com.android.internal.policy.DecorView")
            }
        }
    } catch (e: ClassNotFoundException) {
    }

    try {
        // From M on the popup root class is PopupDecorView, and before M it is PopupViewContainer.
        // A failed lookup leaves popupDecorViewClass null.
        popupDecorViewClass = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Class.forName("android.widget.PopupWindow\$PopupDecorView")
        } else {
            Class.forName("android.widget.PopupWindow\$PopupViewContainer")
        }
    } catch (e: ClassNotFoundException) {
    }

    windowHooksReady = true
}

@Throws(IOException::class)
fun findOrientation(
    parsers: List<ImageHeaderParser>, reader: OrientationReader
): Int {
    // An empty parser list, or one where no parser reports an orientation, gives -1.
    val size = parsers.size
    for (i in 0 until size) {
        val parser = parsers[i]
        val orientation: Int = reader.getOrientation(parser)
        // -1 means unknown. The first parser that reports an orientation wins.
        if (orientation != -1) {
            return orientation
        }
    }
    return -1
}

fun Uri?.isMediaUri(): Boolean {
    // True only for content URIs whose authority is "media".
    return this != null && "content".equals(this.getScheme()) && "media" == this.getAuthority()
}


// from StringHelper2.kt
fun appendFragment(text: String, fragment: Fragment) {
    StringBuilder(text).append(fragment).toString()
}

/**
 * Appends p1 and then p2 to the caller's builder. It then passes the builder's whole contents, not
 * only p1 and p2, to context.var and returns that result.
 */
fun appendToVar(
    sb: StringBuilder, p1: String, p2: String, context: ASMDeserializerFactory.Context
): Int {
    sb.append(p1)
    sb.append(p2)
    return context.`var`(sb.toString())
}

/**
 * Reports a new IllegalArgumentException with no message through ErrorReporter.report, together
 * with the manager and both bounds. Nothing is thrown here.
 */
fun throwIllegalArg(manager: ApkManager, start: Int, end: Int) {
    ErrorReporter.report(manager, start, end, IllegalArgumentException())
}

/**
 * value is only checked with CoroutineUtils.requireValue and is never stored. The returned
 * IntRef's element starts at 0.
 */
fun newIntRef(value: Any?): Ref.IntRef {
    CoroutineUtils.requireValue(value)
    return Ref.IntRef()
}

/**
 * Indexes into the descriptor's list of message types, so an index outside that list throws.
 */
fun getMessageType(index: Int): Any {
    return DescriptorProtos.getDescriptor().messageTypes[index]
}

/**
 * Emits the method instruction on the writer and returns a new, empty StringBuilder that is
 * unrelated to the instruction.
 */
fun visitInvoke(
    methodVisitor: MethodWriter, opcode: Int, owner: String, name: String, descriptor: String
): StringBuilder {
    methodVisitor.visitMethodInsn(opcode, owner, name, descriptor)
    return StringBuilder()
}

/**
 * Writes the number of bytes written since contentLengthBefore as a varint, then the tag. For
 * example, totalBytesWritten 25 with contentLengthBefore 18 writes 7.
 */
fun writeLengthPrefixedTag(
    writer: BinaryWriter, contentLengthBefore: Int, tag: Int, value: Int) {
    writer.writeVarint32(writer.totalBytesWritten - contentLengthBefore)
    writer.writeTag(tag, value)
}

/**
 * Joins text, the fragment's string form and suffix into one new string.
 */
fun concatFragmentBuilder(text: String, fragment: Fragment, suffix: String): String {
    return StringBuilder(text).append(fragment).append(suffix).toString()
}

/**
 * Reads the flag for prerelease, then checks that the result is not null, using flags as the
 * expression text in the error message.
 */
fun getBooleanFlag(field: Flags.BooleanFlagField, prerelease: Int, flags: String?): Boolean {
    val value = field.get(prerelease)
    Intrinsics.checkNotNullExpressionValue(value, flags)
    return value
}

/**
 * Appends prefix, then separator, then Encoder.encode of encoded, with nothing after it. For
 * example, prefix a with separator '=' gives a= followed by the encoded text.
 */
fun appendEncoded(builder: StringBuilder, prefix: String, separator: Char, encoded: String) {
    builder.append(prefix)
    builder.append(separator)
    builder.append(Encoder.encode(encoded))
}

/**
 * Appends the URL built from config and returns all of the builder's text, including anything it
 * held before.
 */
fun appendUrl(config: String, builder: StringBuilder): String {
    builder.append(UMLogUtils.makeUrl(config))
    return builder.toString()
}

fun reportThrowable(startMarker: Int, receiver: ChannelReceiver, throwable: Throwable, endMarker: Int) {
    CoroutineUtils.handleError(receiver, throwable)
}

/**
 * Reads the lexer character at a + b + index. For example, 3, 4 and 2 read position 9.
 */
fun charAtSum(a: Int, b: Int, index: Int, lexer: JSONLexerBase): Char {
    return lexer.charAt(a + b + index)
}

/**
 * Appends the RecyclerView's exceptionLabel and returns all of the builder's text, including
 * anything it held before.
 */
fun appendExceptionLabel(recyclerView: RecyclerView, builder: StringBuilder): String {
    builder.append(recyclerView.exceptionLabel())
    return builder.toString()
}

/**
 * Works like charAtSum, but reads from a JSONScanner: for example, 3, 4 and 2 read position 9.
 */
fun charAtSumScanner(a: Int, b: Int, index: Int, scanner: JSONScanner): Char {
    return scanner.charAt(a + b + index)
}

/**
 * Works like newIntRef: value is only checked, and the returned ObjectRef's element starts as
 * null.
 */
fun newObjectRef(value: Any?): Ref.ObjectRef<Any?> {
    CoroutineUtils.requireValue(value)
    return Ref.ObjectRef<Any?>()
}

