/*
 * Declares a Dagger module with no provider methods, so including it adds no bindings.
 */
package competent.groove.feetport.injection.module;

import dagger.Module;

@Module
public class ServiceModule {
}
