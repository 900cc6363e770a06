package rating

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import logging.RenleraLog

/**
 * Asks the visitor to rate the host app by opening its page in the app store. The store itself is
 * another app, which this SDK only hands the request to.
 */
class AppRatingPrompt(
    private val context: Context,
    private val renleraLog: RenleraLog,
) {
    fun show(activity: Activity) {
        // The page shown is the host app's own, taken from the context.
        val packageName = context.packageName
        renleraLog.debug("AppRatingPrompt", "Rate app $packageName")
        try {
            // The market: scheme needs a store app. Without one, startActivity throws
            // ActivityNotFoundException and the web address is tried instead.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }
}
