package factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import logging.SdkLogger;
import repository.CacheRepository;
import repository.DataStoreRepository;
import a1.GroupTracker;

import javax.inject.Provider;

/**
 * Dagger factory for GroupManager; it holds no instance, so every get() call builds a new
 * GroupManager from the four providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GroupManagerFactory implements Factory<GroupManager> {
  public final Provider<GroupTracker> first;

  public final Provider<CacheRepository> second;

  public final Provider<DataStoreRepository> third;

  public final Provider<SdkLogger> fourth;

  public GroupManagerFactory(Provider<GroupTracker> first, Provider<CacheRepository> second,
      Provider<DataStoreRepository> third, Provider<SdkLogger> fourth) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  @Override
  public final GroupManager get() {
    // Argument order must match the GroupManager constructor: tracker, cache, data store, logger.
    return new GroupManager(first.get(), second.get(), third.get(), fourth.get());
  }
}
