/*
 * Supplies the Clock for injection by calling AppModule.clock() on each get(), with Dagger's
 * provides-method null check applied to the result.
 */
package di2

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import org.threeten.bp.Clock

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class ClockFactory(
  private val appModule: AppModule
) : Factory<Clock> {
  public override fun `get`(): Clock {
    val clock = appModule.clock()
    return Preconditions.checkNotNullFromProvides(clock)
  }
}
