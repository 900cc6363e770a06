/*
 * Dagger factory for OkHttpClient: each get() builds a new client with a 7-second read timeout and
 * OkHttp's default connect, write and call timeouts. The result goes through Dagger's non-null
 * check.
 */
package di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HttpClientFactory implements Factory<OkHttpClient> {
  public final SdkModule component;

  public HttpClientFactory(SdkModule component) {
    this.component = component;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNullFromProvides(new OkHttpClient.Builder()
        .readTimeout(7L, TimeUnit.SECONDS).build());
  }
}
