package di

import android.content.Context

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

/**
 * Provides the application context that the Renlera object was built with.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class ContextFactory(
  @JvmField public val sdkModule: SdkModule
) : Factory<Context> {
  public override fun `get`(): Context {
    // The !! throws if no context was set, before the Dagger null check is reached.
    val instance: Context = sdkModule.renlera.getContext()!!
    return Preconditions.checkNotNullFromProvides(instance)
  }
}
