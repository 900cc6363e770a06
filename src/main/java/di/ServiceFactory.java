/*
 * Dagger factory for Logger, built from the renlera field of the SdkModule passed to the
 * constructor. The result goes through Dagger's non-null check for provided values.
 */
package di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import logging2.Logger;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceFactory implements Factory<Logger> {
  public final SdkModule component;

  public ServiceFactory(SdkModule component) {
    this.component = component;
  }

  @Override
  public Logger get() {
    // Unscoped, so each get() builds a new Logger around the module's Renlera.
    return Preconditions.checkNotNullFromProvides(new Logger(component.renlera));
  }
}
