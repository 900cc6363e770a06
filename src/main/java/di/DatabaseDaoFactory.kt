package di

import app.renlera.sdk.repository.database.RenleraDatabase
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import database.CustomScreenDao
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class DatabaseDaoFactory(
  val module: ApiModule,
  val databaseProvider: Provider<RenleraDatabase>
): Factory<CustomScreenDao> {
  /**
   * Asks the database provider on every call; the component hands in DatabaseFactory scoped, so
   * each DAO here comes from the one database.
   */
  override fun get(): CustomScreenDao {
    val database: RenleraDatabase = databaseProvider.get()
    return Preconditions.checkNotNullFromProvides(database.customScreenDao())
  }
}
