package app.injection.session

/**
 * Returns null without showing anything when no activity is tracked.
 */
internal fun WidgetMapper.showBanner() = lifecycleCallback.activities.firstOrNull()?.let {
    lifecycleCallback.banner.show(it, lifecycleCallback.userProfile.token?.settings?.iconUrl, lifecycleCallback.userProfile.userId.get())
}
