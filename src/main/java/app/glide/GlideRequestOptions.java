/*
 * RequestOptions subclass that narrows the return type of Glide's option setters to
 * GlideRequestOptions, so chained calls keep the subclass. Each method calls the RequestOptions
 * implementation and casts its result. The cast holds because Glide's setters return either this
 * object or, once autoClone is on, a clone, and cloning keeps the runtime class.
 * GlideRequestManager creates instances through applyOptions when it stores default options.
 */
package app.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions {

  /**
   * Same result as apply(other): only fields that other has set are copied over, so other holding
   * just fitCenter changes the transform and leaves an existing placeholder in place.
   */
  @NonNull
  @CheckResult
  public final GlideRequestOptions applyOptions(@NonNull BaseRequestOptions<?> other) {
    return (GlideRequestOptions) super.apply(other);
  }

  /**
   * After this, a setter called on a locked instance works on a clone instead of throwing, leaving
   * the shared original unchanged.
   */
  @NonNull
  @Override
  public final GlideRequestOptions autoClone() {
    return (GlideRequestOptions) super.autoClone();
  }

  /**
   * Locked options reject further changes unless autoClone is on.
   */
  @NonNull
  @Override
  public final GlideRequestOptions lock() {
    return (GlideRequestOptions) super.lock();
  }

  @NonNull
  @CheckResult
  @Override
  public final GlideRequestOptions apply(@NonNull BaseRequestOptions<?> other) {
    return (GlideRequestOptions) super.apply(other);
  }

  /**
   * Turns off transitions and GIF animation, so a GIF shows only its first frame.
   */
  @NonNull
  @CheckResult
  @Override
  public final GlideRequestOptions dontAnimate() {
    return (GlideRequestOptions) super.dontAnimate();
  }

  /**
   * Clears every transformation set so far, including any from earlier calls such as centerCrop.
   */
  @NonNull
  @CheckResult
  @Override
  public final GlideRequestOptions dontTransform() {
    return (GlideRequestOptions) super.dontTransform();
  }

  /**
   * Required transform: a load whose resource class has no matching transformation fails instead
   * of skipping it.
   */
  @NonNull
  @CheckResult
  @Override
  public final <Y> GlideRequestOptions transform(
      @NonNull Class<Y> resourceClass, @NonNull Transformation<Y> by) {
    return (GlideRequestOptions) super.transform(resourceClass, by);
  }

  /**
   * Optional form: the transformation is used for resourceClass when it applies and skipped
   * otherwise, without failing the load.
   */
  @NonNull
  @CheckResult
  @Override
  public final <Y> GlideRequestOptions optionalTransform(
      @NonNull Class<Y> resourceClass, @NonNull Transformation<Y> by) {
    return (GlideRequestOptions) super.optionalTransform(resourceClass, by);
  }

  /**
   * Registers the Bitmap transformation for Bitmap and its drawable wrappers, used only where the
   * loaded type supports it.
   */
  @NonNull
  @CheckResult
  @Override
  public final GlideRequestOptions optionalTransform(
      @NonNull Transformation<Bitmap> transformation) {
    return (GlideRequestOptions) super.optionalTransform(transformation);
  }

  /**
   * Deprecated alias of the varargs transform below.
   */
  @Deprecated
  @SafeVarargs
  @NonNull
  @CheckResult
  @Override
  public final GlideRequestOptions transforms(
      @NonNull Transformation<Bitmap>... transformations) {
    return (GlideRequestOptions) super.transforms(transformations);
  }

  /**
   * Several transformations run in the given order as one combined transformation; a single one is
   * handled like the one-argument overload, and with none nothing changes.
   */
  @SafeVarargs
  @NonNull
  @CheckResult
  @Override
  public final GlideRequestOptions transform(@NonNull Transformation<Bitmap>... transformations) {
    return (GlideRequestOptions) super.transform(transformations);
  }

  @NonNull
  @CheckResult
  @Override
  public final GlideRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
    return (GlideRequestOptions) super.transform(transformation);
  }

  /**
   * Crops to a circle after scaling; the optional form below skips it for types it cannot handle.
   */
  @NonNull
  @CheckResult
  @Override
  public final GlideRequestOptions circleCrop() {
    return (GlideRequestOptions) super.circleCrop();
  }

  @NonNull
  @CheckResult
  @Override
  public final GlideRequestOptions optionalCircleCrop() {
    return (GlideRequestOptions) super.optionalCircleCrop();
  }

  /**
   * Scales down only, never up, so the whole image fits the target with its aspect ratio kept.
   */
  @NonNull
  @CheckResult
  @Override
  public final GlideRequestOptions centerInside() {
    return (GlideRequestOptions) super.centerInside();
  }

  @NonNull
  @CheckResult
  @Override
  public final GlideRequestOptions optionalCenterInside() {
    return (GlideRequestOptions) super.optionalCenterInside();
  }

  /**
   * Scales up or down until the whole image fits the target, keeping the aspect ratio.
   */
  @NonNull
  @CheckResult
  @Override
  public final GlideRequestOptions fitCenter() {
    return (GlideRequestOptions) super.fitCenter();
  }

  @NonNull
  @CheckResult
  @Override
  public final GlideRequestOptions optionalFitCenter() {
    return (GlideRequestOptions) super.optionalFitCenter();
  }

  /**
   * Scales until the target is filled, then crops whatever overflows.
   */
  @NonNull
  @CheckResult
  @Override
  public final GlideRequestOptions centerCrop() {
    return (GlideRequestOptions) super.centerCrop();
  }

  @NonNull
  @CheckResult
  @Override
  public final GlideRequestOptions optionalCenterCrop() {
    return (GlideRequestOptions) super.optionalCenterCrop();
  }

  /**
   * Timeout in milliseconds for network fetches through Glide's HTTP loader; zero or above only.
   */
  @NonNull
  @CheckResult
  @Override
  public final GlideRequestOptions timeout(@IntRange(from = 0) int value) {
    return (GlideRequestOptions) super.timeout(value);
  }

  /**
   * Sets how the source is reduced while decoding, before any transformation runs.
   */
  @NonNull
  @CheckResult
  @Override
  public final GlideRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (GlideRequestOptions) super.downsample(strategy);
  }

  /**
   * Keeps decoded bitmaps out of the hardware config, so their pixels stay readable in software.
   */
  @NonNull
  @CheckResult
  @Override
  public final GlideRequestOptions disallowHardwareConfig() {
    return (GlideRequestOptions) super.disallowHardwareConfig();
  }

  @NonNull
  @CheckResult
  @Override
  public final GlideRequestOptions format(@NonNull DecodeFormat format) {
    return (GlideRequestOptions) super.format(format);
  }

  /**
   * Time position of the video frame to extract, in microseconds; 2000000 picks the frame at two
   * seconds.
   */
  @NonNull
  @CheckResult
  @Override
  public final GlideRequestOptions frame(@IntRange(from = 0) long value) {
    return (GlideRequestOptions) super.frame(value);
  }

  /**
   * Compression quality from 0 to 100 used when bitmaps are encoded for the disk cache.
   */
  @NonNull
  @CheckResult
  @Override
  public final GlideRequestOptions encodeQuality(@IntRange(from = 0, to = 100) int value) {
    return (GlideRequestOptions) super.encodeQuality(value);
  }

  @NonNull
  @CheckResult
  @Override
  public final GlideRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
    return (GlideRequestOptions) super.encodeFormat(format);
  }

  /**
   * Sets the class the data is decoded into before any transcoding.
   */
  @NonNull
  @CheckResult
  @Override
  public final GlideRequestOptions decode(@NonNull Class<?> clazz) {
    return (GlideRequestOptions) super.decode(clazz);
  }

  /**
   * Adds or replaces one option value; options are part of the cache key, so a changed value
   * misses earlier cached results.
   */
  @NonNull
  @CheckResult
  @Override
  public final <T> GlideRequestOptions set(@NonNull Option<T> option, @NonNull T value) {
    return (GlideRequestOptions) super.set(option, value);
  }

  /**
   * The copy keeps this runtime class and all current settings, and comes back unlocked with
   * autoClone off.
   */
  @CheckResult
  @Override
  public final GlideRequestOptions clone() {
    return (GlideRequestOptions) super.clone();
  }

  /**
   * Extra cache-key component: changing it, for example to a file's modification time, makes
   * earlier cached entries miss.
   */
  @NonNull
  @CheckResult
  @Override
  public final GlideRequestOptions signature(@NonNull Key signature) {
    return (GlideRequestOptions) super.signature(signature);
  }

  /**
   * Square target: override(300) behaves as override(300, 300).
   */
  @NonNull
  @CheckResult
  @Override
  public final GlideRequestOptions override(int size) {
    return (GlideRequestOptions) super.override(size);
  }

  /**
   * Fixed decode size in pixels, used instead of the view's measured size.
   */
  @NonNull
  @CheckResult
  @Override
  public final GlideRequestOptions override(int width, int height) {
    return (GlideRequestOptions) super.override(width, height);
  }

  @NonNull
  @CheckResult
  @Override
  public final GlideRequestOptions skipMemoryCache(boolean skip) {
    return (GlideRequestOptions) super.skipMemoryCache(skip);
  }

  @NonNull
  @CheckResult
  @Override
  public final GlideRequestOptions theme(@Nullable Resources.Theme theme) {
    return (GlideRequestOptions) super.theme(theme);
  }

  /**
   * Shown when the load fails, and for a null model when no fallback is set.
   */
  @NonNull
  @CheckResult
  @Override
  public final GlideRequestOptions error(@DrawableRes int resourceId) {
    return (GlideRequestOptions) super.error(resourceId);
  }

  @NonNull
  @CheckResult
  @Override
  public final GlideRequestOptions error(@Nullable Drawable errorDrawable) {
    return (GlideRequestOptions) super.error(errorDrawable);
  }

  /**
   * Shown when the model is null, instead of attempting the load.
   */
  @NonNull
  @CheckResult
  @Override
  public final GlideRequestOptions fallback(@DrawableRes int resourceId) {
    return (GlideRequestOptions) super.fallback(resourceId);
  }

  @NonNull
  @CheckResult
  @Override
  public final GlideRequestOptions fallback(@Nullable Drawable fallbackDrawable) {
    return (GlideRequestOptions) super.fallback(fallbackDrawable);
  }

  /**
   * Shown while the load is in progress.
   */
  @NonNull
  @CheckResult
  @Override
  public final GlideRequestOptions placeholder(@DrawableRes int resourceId) {
    return (GlideRequestOptions) super.placeholder(resourceId);
  }

  @NonNull
  @CheckResult
  @Override
  public final GlideRequestOptions placeholder(@Nullable Drawable placeholderDrawable) {
    return (GlideRequestOptions) super.placeholder(placeholderDrawable);
  }

  @NonNull
  @CheckResult
  @Override
  public final GlideRequestOptions priority(@NonNull Priority priority) {
    return (GlideRequestOptions) super.priority(priority);
  }

  @NonNull
  @CheckResult
  @Override
  public final GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (GlideRequestOptions) super.diskCacheStrategy(strategy);
  }

  /**
   * With true, a resource missing from both caches fails the load instead of being fetched.
   */
  @NonNull
  @CheckResult
  @Override
  public final GlideRequestOptions onlyRetrieveFromCache(boolean onlyFromCache) {
    return (GlideRequestOptions) super.onlyRetrieveFromCache(onlyFromCache);
  }

  @NonNull
  @CheckResult
  @Override
  public final GlideRequestOptions useAnimationPool(boolean useAnimationPool) {
    return (GlideRequestOptions) super.useAnimationPool(useAnimationPool);
  }

  @NonNull
  @CheckResult
  @Override
  public final GlideRequestOptions useUnlimitedSourceGeneratorsPool(
      boolean useUnlimitedSourceGeneratorsPool) {
    return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(useUnlimitedSourceGeneratorsPool);
  }

  /**
   * Scales the target size: 0.5 on a 400x300 target decodes at 200x150; the range is 0 to 1.
   */
  @NonNull
  @CheckResult
  @Override
  public final GlideRequestOptions sizeMultiplier(
      @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
  }
}
