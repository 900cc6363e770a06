/*
 * Glide's generated app module: it creates one RenleraGlideModule and forwards option setup, the
 * manifest-parsing choice and component registration to it. It hands Glide a
 * GeneratedRequestManagerFactory so request managers come out as GlideRequestManager, and it
 * excludes no library modules.
 */
package com.bumptech.glide;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import app.renlera.sdk.repository.picture.RenleraGlideModule;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

// Delegates Glide configuration to the SDK's own module.
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  public final RenleraGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new RenleraGlideModule();
    // Logs the discovered module only when the Glide tag is enabled at debug level.
    if (Log.isLoggable("Glide", Log.DEBUG)) {
      Log.d("Glide", "Discovered AppGlideModule from annotation: app.renlera.sdk.repository.picture.RenleraGlideModule");
    }
  }

  @Override
  @NonNull
  public RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    return new GeneratedRequestManagerFactory();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    // Whether Glide also reads modules from the manifest is decided by the SDK module.
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @NonNull
  @Override
  public Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }
}
