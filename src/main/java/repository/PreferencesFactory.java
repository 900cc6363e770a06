/*
 * Builds a PreferencesStore from Android SharedPreferences, a Clock and a Moshi instance. The
 * constructor stores the three providers, and get() resolves them once per call in constructor
 * order. With no scope recorded, every call returns a new store over whatever SharedPreferences
 * instance the provider supplies.
 */
package repository;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.threeten.bp.Clock;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreferencesFactory implements Factory<PreferencesStore> {
  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<Clock> clockProvider;

  public final Provider<Moshi> moshiProvider;

  public PreferencesFactory(Provider<SharedPreferences> preferencesProvider,
      Provider<Clock> clockProvider, Provider<Moshi> moshiProvider) {
    this.preferencesProvider = preferencesProvider;
    this.clockProvider = clockProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public PreferencesStore get() {
    return new PreferencesStore(preferencesProvider.get(), clockProvider.get(), moshiProvider.get());
  }
}
