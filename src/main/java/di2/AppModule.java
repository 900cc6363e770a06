package di2;

import dagger.Module;

/**
 * Empty module; it is only passed to SingletonFactory and holds no bindings itself.
 */
@Module
public final class AppModule {
}
