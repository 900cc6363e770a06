package di2;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Named;

import org.threeten.bp.Clock;

/**
 * Provides the clock and the scheduler of the background runner; also passed to SingletonFactory.
 */
@Module
public final class AppModule {

  @Provides
  public Clock clock() {
    return Clock.systemDefaultZone();
  }

  @Provides
  @Named("TargetServiceExecutor")
  public ScheduledExecutorService scheduledExecutor() {
    return Executors.newSingleThreadScheduledExecutor();
  }
}
