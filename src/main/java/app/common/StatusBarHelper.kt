/*
 * Window styling helpers for the status and navigation bars, each acting only on API 21 and newer.
 * Also holds a color brightness test and a builder for a two-layer background.
 */
package app.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.support.v4.app.FragmentActivity
import android.support.v4.content.ContextCompat
import android.view.WindowManager
import com.melrinia.mobile.vestochka.R

object StatusBarHelper {

    fun isDarkColor(color: String): Boolean {
        // Parses the string as hex with no prefix, so "#" or other non-hex text throws
        // NumberFormatException. The masks ignore any bits above 24, such as alpha.
        val pColor = color.toLong(16).toInt()
        val blue = (pColor shr 0 and 0xff)
        val green = (pColor shr 8 and 0xff)
        val red = (pColor shr 16 and 0xff)
        // The three channels are summed and compared with 550: "808080" gives 384 and counts as
        // dark, while "ffffff" gives 765 and counts as light.
        return blue + green + red < 550
    }


    fun setStatusBarColor(activity: FragmentActivity, color: Int) {
        activity.window.run {
            if (Build.VERSION.SDK_INT >= 21) {
                // The statusBarColor setting takes effect only with this flag set.
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = color
            }
        }
    }

    fun applyTransparentWindow(activity: FragmentActivity, drawable: Drawable) {
        activity.window.run {
            if (Build.VERSION.SDK_INT >= 21) {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = ContextCompat.getColor(activity, R.color.transparent)
                navigationBarColor = ContextCompat.getColor(activity, R.color.transparent)
                // Both bars are transparent, so this drawable shows behind them as well.
                setBackgroundDrawable(drawable)
            }
        }
    }

    fun buildGradientBackground(context: Context, color: Int): LayerDrawable {
        val gradientBackground = GradientDrawable()
        gradientBackground.shape = GradientDrawable.RECTANGLE
        gradientBackground.setColor(color)

        val darkGradient = GradientDrawable()
        darkGradient.shape = GradientDrawable.RECTANGLE
        darkGradient.setColor(ContextCompat.getColor(context, R.color.status_bar_gradient))

        val layers = arrayOf<Drawable>(
            InsetDrawable(gradientBackground, 0, 0, 0, 0),
            darkGradient
        )

        // Later layers draw over earlier ones, so the status_bar_gradient color lies over the base
        // color. Both layers are plain single-color rectangles.
        return LayerDrawable(layers)
    }
}
