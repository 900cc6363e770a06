package api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import logging.RenleraLog;

/**
 * Unscoped binding: every get() builds a new ResponseSessionApi, resolving the service first and
 * the logger second, in constructor order.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ResponseSessionApiFactory implements Factory<ResponseSessionApi> {
  public final Provider<ResponseSessionApi.ResponseSessionService> serviceProvider;

  public final Provider<RenleraLog> renleraLogProvider;

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public ResponseSessionApiFactory(
      Provider<ResponseSessionApi.ResponseSessionService> serviceProvider,
      Provider<RenleraLog> renleraLogProvider) {
    this.serviceProvider = serviceProvider;
    this.renleraLogProvider = renleraLogProvider;
  }

  @Override
  public ResponseSessionApi get() {
    // The service resolves before the logger; the arguments must stay in ResponseSessionApi's
    // constructor order.
    return new ResponseSessionApi(serviceProvider.get(), renleraLogProvider.get());
  }
}
