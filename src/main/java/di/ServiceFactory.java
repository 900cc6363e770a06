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
  public final RenleraModule component;

  public ServiceFactory(RenleraModule component) {
    this.component = component;
  }

  @Override
  public Logger get() {
    // Unscoped, so each get() builds a new Logger from the module's context.
    return Preconditions.checkNotNullFromProvides(new Logger(component.context));
  }
}
