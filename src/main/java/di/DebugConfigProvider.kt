package di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import logging.RenleraLog as Logger

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class DebugConfigProvider(
  @JvmField public val sdkModule: SdkModule
) : Factory<Logger> {
  /**
   * Builds a Logger with debug output switched off.
   */
  public override fun `get`(): Logger {
    // Debug mode is on only for the "debug" build type
    val instance = Logger("release" == "debug")
    return Preconditions.checkNotNullFromProvides(instance)
  }
}
