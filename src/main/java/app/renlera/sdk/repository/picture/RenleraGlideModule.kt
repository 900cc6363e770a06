package app.renlera.sdk.repository.picture

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * The SDK's Glide module: Glide's defaults, with request managers made by GlideRequestManager.
 */
@GlideModule
class RenleraGlideModule : AppGlideModule()
