/*
 * Warms Glide's cache for an image URL without displaying it.
 */
package app.injection.session

import com.bumptech.glide.Glide
import app.glide.GlideRequestManager

internal fun WidgetMapper.preloadImage(imageUrl: String) {
    (Glide.with(context) as GlideRequestManager).loadStringAsDrawable(imageUrl).preload()
}
