/*
 * Supplies GroupAssignationInteractor objects to Dagger. The constructor stores four providers,
 * and each get() call asks every provider for its current value and passes the four values to the
 * interactor. The dependencies are not touched until get() runs, so the factory can be built
 * before any of them can be created.
 */
package factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import logging.RenleraLog;
import survey.state.CacheRepository;
import survey.state.DataStoreRepository;
import a1.GroupTracker;

import javax.inject.Provider;

/**
 * Dagger factory for GroupAssignationInteractor; it holds no instance, so every get() call builds a new
 * GroupAssignationInteractor from the four providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GroupManagerFactory implements Factory<GroupAssignationInteractor> {
  /**
   * Named for an assignation repository but typed GroupTracker; its value becomes the first
   * constructor argument.
   */
  public final Provider<GroupTracker> groupAssignationRepositoryProvider;

  public final Provider<CacheRepository> cacheRepositoryProvider;

  public final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  public final Provider<RenleraLog> renleraLogProvider;

  /**
   * Only stores the providers; none is called and none is null-checked, so a null provider fails
   * with a NullPointerException at the first get() call.
   */
  public GroupManagerFactory(Provider<GroupTracker> groupAssignationRepositoryProvider, Provider<CacheRepository> cacheRepositoryProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider, Provider<RenleraLog> renleraLogProvider) {
    this.groupAssignationRepositoryProvider = groupAssignationRepositoryProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
    this.renleraLogProvider = renleraLogProvider;
  }

  @Override
  public final GroupAssignationInteractor get() {
    // Argument order must match the GroupAssignationInteractor constructor: tracker, cache, data store, logger.
    return new GroupAssignationInteractor(groupAssignationRepositoryProvider.get(), cacheRepositoryProvider.get(), dataStoreRepositoryProvider.get(), renleraLogProvider.get());
  }
}
