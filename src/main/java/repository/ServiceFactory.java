/*
 * Builds an AppConfigRepositoryImpl from an Android Context, an AppConfigApi, a CacheRepository, a
 * UserProfile and a CustomScreenDao. Nothing is resolved at construction. get() asks each of the
 * five providers once and passes the results by position, so the argument order must match the
 * repository constructor. No scope is recorded, so each get() creates a separate repository, while
 * whether the Context, cache or DAO are shared depends on how their own providers are scoped.
 */
package repository;

import android.content.Context;

import api.AppConfigApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import database.CustomScreenDao;

import survey.state.CacheRepository;

import session.UserProfile;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceFactory implements Factory<AppConfigRepositoryImpl> {
  public final Provider<Context> contextProvider;

  public final Provider<AppConfigApi> appConfigApiProvider;

  public final Provider<CacheRepository> cacheRepositoryProvider;

  public final Provider<UserProfile> deviceConfigurationRepositoryProvider;

  public final Provider<CustomScreenDao> customScreenDaoProvider;

  public ServiceFactory(Provider<Context> contextProvider,
      Provider<AppConfigApi> appConfigApiProvider, Provider<CacheRepository> cacheRepositoryProvider,
      Provider<UserProfile> deviceConfigurationRepositoryProvider, Provider<CustomScreenDao> customScreenDaoProvider) {
    this.contextProvider = contextProvider;
    this.appConfigApiProvider = appConfigApiProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.deviceConfigurationRepositoryProvider = deviceConfigurationRepositoryProvider;
    this.customScreenDaoProvider = customScreenDaoProvider;
  }

  @Override
  public AppConfigRepositoryImpl get() {
    return new AppConfigRepositoryImpl(contextProvider.get(), appConfigApiProvider.get(), cacheRepositoryProvider.get(), deviceConfigurationRepositoryProvider.get(), customScreenDaoProvider.get());
  }
}
