/*
 * Fades a drawable or a view's background from the default background colour to a given colour
 * over 300 ms. Each variant builds a ValueAnimator with ArgbEvaluator to interpolate the ARGB
 * value. On every frame it installs a SRC_ATOP colour filter with the current colour, so the tint
 * covers the drawable's visible pixels and keeps their alpha and shape.
 */
package util.animation

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import app.renlera.sdk.R

internal object ColorAnimator {
    
    private fun updateDrawableTint(
        drawable: Drawable,
        colorAnimation: ValueAnimator
    ) {
        drawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            colorAnimation.animatedValue as Int,
            BlendModeCompat.SRC_ATOP
        )
    }

    private fun updateViewTint(
        targetView: View,
        colorAnimation: ValueAnimator
    ) {
        // The view must have a background, because a null one fails on the first animation frame.
        targetView.background.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            colorAnimation.animatedValue as Int,
            BlendModeCompat.SRC_ATOP
        )
    }

    fun applyDrawableColor(context: Context, drawable: Drawable, color: String) {
        // Color.parseColor throws on an unreadable colour string before any animation is created.
        val colorAnimation = ValueAnimator.ofObject(
                ArgbEvaluator(),
                ContextCompat.getColor(context, R.color.renlera_background_default),
                Color.parseColor(color)
            )

        colorAnimation.addUpdateListener { valueAnimator ->
            updateDrawableTint(drawable, valueAnimator)
        }
        colorAnimation.duration = 300
        colorAnimation.start()
    }

    fun animateViewColor(targetView: View, color: String) {
        createColorAnimator(targetView, color).start()
    }

    /**
     * Returns the animator unstarted so a caller can adjust it before starting, whereas
     * animateViewColor starts it at once.
     */
    fun createColorAnimator(targetView: View, color: String): ValueAnimator {
        val colorAnimation = ValueAnimator.ofObject(
            ArgbEvaluator(),
            ContextCompat.getColor(
                targetView.context,
                R.color.renlera_background_default
            ),
            Color.parseColor(color)
        )
        colorAnimation.addUpdateListener { animator -> updateViewTint(targetView, animator) }
        colorAnimation.duration = 300
        return colorAnimation
    }
}
