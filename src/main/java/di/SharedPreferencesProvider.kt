/*
 * Opens the SharedPreferences file RENLERA_PREFS_FILE through the Context that contextProvider
 * returns, each time get() is called.
 */
package di

import android.content.Context
import android.content.SharedPreferences

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class SharedPreferencesProvider(
  @JvmField public val sdkModule: SdkModule,
  @JvmField public val contextProvider: Provider<Context>
) : Factory<SharedPreferences> {
  public override fun `get`(): SharedPreferences {
    val context: Context = contextProvider.get()
    // MODE_PRIVATE limits the file to the calling app, and Android returns the same
    // SharedPreferences object for a given name within a process, so repeated get() calls share
    // one store.
    val instance: SharedPreferences =
        context.getSharedPreferences("RENLERA_PREFS_FILE", Context.MODE_PRIVATE)
    return Preconditions.checkNotNullFromProvides(instance)
  }
}
