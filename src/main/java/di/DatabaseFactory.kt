/*
 * Opens the local Room database from a context provider. Each get() runs Room.databaseBuilder with
 * a fixed file name and build(), so any caller without scoping gets a new database object every
 * time. Preconditions rejects a null result.
 */
package di

import android.content.Context
import androidx.room.Room
import app.renlera.sdk.repository.database.RenleraDatabase
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class DatabaseFactory(
  val module: ApiModule,
  val contextProvider: Provider<Context>
): Factory<RenleraDatabase> {
  override fun get(): RenleraDatabase {
    val context: Context = contextProvider.get()
    val database: RenleraDatabase = Room.databaseBuilder(context, RenleraDatabase::class.java,
        "renlera-database-db").build()
    return Preconditions.checkNotNullFromProvides(database)
  }
}
