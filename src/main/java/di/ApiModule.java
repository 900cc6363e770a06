/*
 * Empty Dagger module that declares no bindings or provider methods.
 */
package di;

import dagger.Module;

@Module
public final class ApiModule {}
