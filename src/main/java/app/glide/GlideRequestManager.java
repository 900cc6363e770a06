/*
 * Glide RequestManager subclass whose request-building methods return GlideRequestBuilder instead
 * of the base RequestBuilder. Builders are created only in the as() override, and Glide's
 * inherited load, asDrawable, asBitmap, asGif, asFile and download paths build their requests
 * through as(), so the overrides here just call super and cast the result. setRequestOptions wraps
 * plain RequestOptions in GlideRequestOptions, so the stored defaults stay of that subclass and
 * later merges into them keep it too.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public final class GlideRequestManager extends RequestManager {

  public GlideRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  // Plain options are wrapped so the stored options are always GlideRequestOptions.
  @Override
  @SuppressWarnings("unchecked")
  public final void setRequestOptions(@NonNull RequestOptions toSet) {
    // Options already of the subclass are stored as given, with no extra copy.
    if (toSet instanceof GlideRequestOptions) {
      super.setRequestOptions(toSet);
    } else {
      // A fresh GlideRequestOptions takes over each setting the plain options had set, for example
      // a placeholder and a 200x200 override, and that copy is stored instead.
      super.setRequestOptions(new GlideRequestOptions().applyOptions(toSet));
    }
  }

  /**
   * Same result as load(String): super.load goes straight to RequestManager's String overload and
   * yields a Drawable builder.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  @CheckResult
  public final GlideRequestBuilder<Drawable> loadStringAsDrawable(@Nullable String uri) {
    return (GlideRequestBuilder<Drawable>) super.load(uri);
  }

  /**
   * Each builder cast in this class relies on this method: builders reached through as() are
   * GlideRequestBuilder, sharing this manager's Glide and context.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  @CheckResult
  public final <ResourceType> RequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
    return new GlideRequestBuilder<>(glide, this, resourceClass, context);
  }

  /**
   * Builds a File request, so the result is the cached file on disk rather than a decoded image.
   */
  @NonNull
  @CheckResult
  @Override
  public final RequestBuilder<File> asFile() {
    return (GlideRequestBuilder<File>) super.asFile();
  }

  /**
   * Unlike asFile, goes through downloadOnly, so Glide's download-only options are applied before
   * the model is loaded.
   */
  @NonNull
  @CheckResult
  @Override
  public final RequestBuilder<File> download(@Nullable Object model) {
    return (GlideRequestBuilder<File>) super.download(model);
  }

  @NonNull
  @CheckResult
  @Override
  public final RequestBuilder<File> downloadOnly() {
    return (GlideRequestBuilder<File>) super.downloadOnly();
  }

  @NonNull
  @CheckResult
  @Override
  public final RequestBuilder<Drawable> load(@Nullable Object model) {
    return (GlideRequestBuilder<Drawable>) super.load(model);
  }

  @NonNull
  @CheckResult
  @Override
  public final RequestBuilder<Drawable> load(@Nullable byte[] model) {
    return (GlideRequestBuilder<Drawable>) super.load(model);
  }

  /**
   * Deprecated in Glide; kept so URL models also get the narrowed builder type.
   */
  @CheckResult
  @Override
  @Deprecated
  public final RequestBuilder<Drawable> load(@Nullable URL url) {
    return (GlideRequestBuilder<Drawable>) super.load(url);
  }

  @NonNull
  @CheckResult
  @Override
  public final RequestBuilder<Drawable> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
    return (GlideRequestBuilder<Drawable>) super.load(resourceId);
  }

  @NonNull
  @CheckResult
  @Override
  public final RequestBuilder<Drawable> load(@Nullable File file) {
    return (GlideRequestBuilder<Drawable>) super.load(file);
  }

  @NonNull
  @CheckResult
  @Override
  public final RequestBuilder<Drawable> load(@Nullable Uri uri) {
    return (GlideRequestBuilder<Drawable>) super.load(uri);
  }

  @NonNull
  @CheckResult
  @Override
  public final RequestBuilder<Drawable> load(@Nullable String string) {
    return (GlideRequestBuilder<Drawable>) super.load(string);
  }

  @NonNull
  @CheckResult
  @Override
  public final RequestBuilder<Drawable> load(@Nullable Drawable drawable) {
    return (GlideRequestBuilder<Drawable>) super.load(drawable);
  }

  @NonNull
  @CheckResult
  @Override
  public final RequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
    return (GlideRequestBuilder<Drawable>) super.load(bitmap);
  }

  @NonNull
  @CheckResult
  @Override
  public final RequestBuilder<Drawable> asDrawable() {
    return (GlideRequestBuilder<Drawable>) super.asDrawable();
  }

  @NonNull
  @CheckResult
  @Override
  public final RequestBuilder<GifDrawable> asGif() {
    return (GlideRequestBuilder<GifDrawable>) super.asGif();
  }

  @NonNull
  @CheckResult
  @Override
  public final RequestBuilder<Bitmap> asBitmap() {
    return (GlideRequestBuilder<Bitmap>) super.asBitmap();
  }

  /**
   * Glide returns the manager it was called on, so the cast yields this same instance for
   * chaining.
   */
  @NonNull
  @Override
  public final RequestManager addDefaultRequestListener(RequestListener<Object> listener) {
    return (GlideRequestManager) super.addDefaultRequestListener(listener);
  }

  /**
   * Replaces the defaults; Glide routes this through setRequestOptions, so plain options get
   * wrapped here as well.
   */
  @NonNull
  @Override
  public final synchronized RequestManager setDefaultRequestOptions(
      @NonNull RequestOptions requestOptions) {
    return (GlideRequestManager) super.setDefaultRequestOptions(requestOptions);
  }

  /**
   * Merges into the current defaults instead of replacing them: only fields set in requestOptions
   * change.
   */
  @NonNull
  @Override
  public final synchronized RequestManager applyDefaultRequestOptions(
      @NonNull RequestOptions requestOptions) {
    return (GlideRequestManager) super.applyDefaultRequestOptions(requestOptions);
  }
}
