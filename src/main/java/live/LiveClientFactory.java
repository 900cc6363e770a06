package live;

import a0.LiveWebSocketManager;
import com.squareup.moshi.Moshi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import logging.RenleraLog;
import okhttp3.OkHttpClient;

/**
 * Dagger factory that builds a new LiveWebSocketManager on every get() call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LiveClientFactory implements Factory<LiveWebSocketManager> {
  public final Provider<OkHttpClient> clientProvider;

  public final Provider<Moshi> moshiProvider;

  public final Provider<RenleraLog> logProvider;

  /**
   * This is an unqualified String binding, so another unqualified String in the same graph would
   * clash with it.
   */
  public final Provider<String> webSocketHostProvider;

  public LiveClientFactory(Provider<OkHttpClient> clientProvider,
      Provider<Moshi> moshiProvider,
      Provider<RenleraLog> logProvider,
      Provider<String> webSocketHostProvider) {
    this.clientProvider = clientProvider;
    this.moshiProvider = moshiProvider;
    this.logProvider = logProvider;
    this.webSocketHostProvider = webSocketHostProvider;
  }

  @Override
  public final LiveWebSocketManager get() {
    // Although the class is marked Singleton, this get() builds a new manager on each call.
    // Keeping one instance is up to the component.
    return new LiveWebSocketManager(clientProvider.get(), moshiProvider.get(), logProvider.get(), webSocketHostProvider.get());
  }
}
