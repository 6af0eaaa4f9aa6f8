/*
 * Builds rounded-corner drawables with DrawableCreator from string parameters and sets them as a
 * view's background, in stroke, solid and gradient variants. Radii and stroke widths go through
 * AdLoaderFactory.parseDimension, and colors through Color.parseColor. Any exception while
 * building is caught, and the view then keeps its previous background. The show and hide helpers
 * change visibility only when it differs.
 */
package unnamed

import android.graphics.Color
import android.view.View
import androidx.annotation.Size
import com.noober.background.drawable.DrawableCreator

object ViewBackgrounds {
    @JvmStatic
    fun setStrokeBackground(
        view: View,
        color: String,
        topLeftRadius: String,
        topRightRadius: String,
        bottomRightRadius: String,
        bottomLeftRadius: String,
        strokeSize: String = StringDecoder.decode("")
    ) {
        try {
            val builder = DrawableCreator.Builder()
            // The radii go in clockwise order from top-left, the same order as the parameters.
            builder.setCornersRadius(
                AdLoaderFactory.parseDimension(topLeftRadius),
                AdLoaderFactory.parseDimension(topRightRadius),
                AdLoaderFactory.parseDimension(bottomRightRadius),
                AdLoaderFactory.parseDimension(bottomLeftRadius)
            )
            builder.setStrokeWidth(AdLoaderFactory.parseDimension(strokeSize))
            builder.setStrokeColor(Color.parseColor(color))
            view.background = builder.build()
        } catch (e: Exception) {
            StringDecoder.decode("") + e.message
        }
    }

    @JvmStatic
    fun setSolidBackground(
        view: View,
        @Size(min = 1) color: String,
        topLeftRadius: String,
        topRightRadius: String,
        bottomRightRadius: String,
        bottomLeftRadius: String
    ) {
        try {
            val builder = DrawableCreator.Builder()
            builder.setCornersRadius(
                AdLoaderFactory.parseDimension(topLeftRadius),
                AdLoaderFactory.parseDimension(topRightRadius),
                AdLoaderFactory.parseDimension(bottomRightRadius),
                AdLoaderFactory.parseDimension(bottomLeftRadius)
            )
            // Only a fill color is set here; no stroke width or stroke color, unlike
            // setStrokeBackground.
            builder.setSolidColor(Color.parseColor(color))
            view.background = builder.build()
        } catch (e: Exception) {
            StringDecoder.decode("") + e.message
        }
    }

    @JvmStatic
    fun show(view: View?) {
        // Null views are ignored, and a view that is already visible is not written to again.
        if (view != null && view.visibility != View.VISIBLE) {
            view.visibility = View.VISIBLE
        }
    }

    @JvmStatic
    fun hide(view: View?) {
        // GONE also removes the view's layout space, unlike INVISIBLE.
        if (view != null && view.visibility != View.GONE) {
            view.visibility = View.GONE
        }
    }

    @JvmStatic
    fun setGradientBackground(
        view: View,
        startColor: String,
        endColor: String,
        topLeftRadius: String,
        topRightRadius: String,
        bottomRightRadius: String,
        bottomLeftRadius: String,
        strokeSize: String = StringDecoder.decode("")
    ) {
        try {
            val builder = DrawableCreator.Builder()
            builder.setCornersRadius(
                AdLoaderFactory.parseDimension(topLeftRadius),
                AdLoaderFactory.parseDimension(topRightRadius),
                AdLoaderFactory.parseDimension(bottomRightRadius),
                AdLoaderFactory.parseDimension(bottomLeftRadius)
            )
            builder.setStrokeWidth(AdLoaderFactory.parseDimension(strokeSize))
            // The gradient runs from startColor to endColor. If either color fails to parse, no
            // background is set.
            builder.setGradientColor(Color.parseColor(startColor), Color.parseColor(endColor))
            view.background = builder.build()
        } catch (e: Exception) {
            StringDecoder.decode("") + e.message
        }
    }
}
