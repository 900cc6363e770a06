package di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class WebSocketUrlFactory implements Factory<String> {
  public final SdkModule component;

  public WebSocketUrlFactory(SdkModule component) {
    this.component = component;
  }

  @Override
  public String get() {
    // The renlera.websocket.url system property points the SDK at another server, such as a local one.
    return Preconditions.checkNotNullFromProvides(System.getProperty("renlera.websocket.url", "wss://realtime.example/ws"));
  }
}
