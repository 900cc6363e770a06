package di

import app.renlera.sdk.repository.database.RenleraDatabase
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import database.TrackingEventDao
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class DatabaseSecondDaoFactory(
  val module: ApiModule,
  val databaseProvider: Provider<RenleraDatabase>
): Factory<TrackingEventDao> {
  /**
   * Like the custom screen DAO, each call pulls the database from the component's scoped provider,
   * so the two DAOs share one database object.
   */
  override fun get(): TrackingEventDao {
    val database: RenleraDatabase = databaseProvider.get()
    return Preconditions.checkNotNullFromProvides(database.trackingEventDao())
  }
}
