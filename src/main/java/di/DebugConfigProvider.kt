package di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import logging.RenleraLog

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class DebugConfigProvider(
  @JvmField public val sdkModule: SdkModule
) : Factory<RenleraLog> {
  /**
   * Builds a RenleraLog with debug output switched off.
   */
  public override fun `get`(): RenleraLog {
    // Debug mode is on only for the "debug" build type
    val instance = RenleraLog("release" == "debug")
    return Preconditions.checkNotNullFromProvides(instance)
  }
}
