/*
 * Restarts the typing animation each time it ends, for as long as the widget's typingMode is true,
 * so the indicator loops until showState turns typing off. The restart is posted to the indicator
 * and runs on its UI thread after this callback returns.
 */
package widget2

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

internal class TypingAnimationCallback(
    private val messageWidget: MessageWidget,
    private val animation: AnimatedVectorDrawableCompat,
) : Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable) {
        if (messageWidget.typingMode.get())
            messageWidget.typingIndicator.post {
                animation.start()
            }
    }
}
