/*
 * Dagger component that depends on AppComponent and creates an ActivitySubcomponent from a given
 * ActivityModule.
 */
package competent.groove.feetport.injection.component;

import competent.groove.feetport.injection.module.ActivityModule;

import dagger.Component;

@Component(dependencies = AppComponent.class)
public interface ActivityComponent
{
    ActivitySubcomponent createActivityComponent(ActivityModule activityModule);
}
