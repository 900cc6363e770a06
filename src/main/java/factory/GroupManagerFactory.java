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
  public final Provider<GroupTracker> first;

  public final Provider<CacheRepository> second;

  public final Provider<DataStoreRepository> third;

  public final Provider<RenleraLog> fourth;

  public GroupManagerFactory(Provider<GroupTracker> first, Provider<CacheRepository> second,
      Provider<DataStoreRepository> third, Provider<RenleraLog> fourth) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  @Override
  public final GroupAssignationInteractor get() {
    // Argument order must match the GroupAssignationInteractor constructor: tracker, cache, data store, logger.
    return new GroupAssignationInteractor(first.get(), second.get(), third.get(), fourth.get());
  }
}
