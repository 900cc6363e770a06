/*
 * Supplies the ScheduledExecutorService, qualified with a javax.inject.Named annotation, by
 * calling AppModule.scheduledExecutor() on each get(). Dagger's provides-method check throws if
 * that call returns null.
 */
package di2

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import java.util.concurrent.ScheduledExecutorService

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public class ScheduledExecutorFactory(
  private val appModule: AppModule
) : Factory<ScheduledExecutorService> {
  public override fun `get`(): ScheduledExecutorService {
    val scheduledExecutor = appModule.scheduledExecutor()
    return Preconditions.checkNotNullFromProvides(scheduledExecutor)
  }
}
