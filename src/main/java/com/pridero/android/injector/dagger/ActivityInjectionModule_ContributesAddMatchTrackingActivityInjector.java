/*
 * Declares a Dagger subcomponent for AddMatchTrackingActivity and binds its factory into a map
 * keyed by that class, so a dispatching injector can find the factory by the activity's runtime
 * class and inject the activity.
 */
package com.pridero.android.injector.dagger;

import com.pridero.android.addmatchtracking.AddMatchTrackingActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for {@link AddMatchTrackingActivity}.
 */
@dagger.Module(subcomponents = ActivityInjectionModule_ContributesAddMatchTrackingActivityInjector.AddMatchTrackingActivitySubcomponent.class)
public abstract class ActivityInjectionModule_ContributesAddMatchTrackingActivityInjector {
    private ActivityInjectionModule_ContributesAddMatchTrackingActivityInjector() {
    }

    @Binds
    @IntoMap
    @ClassKey(AddMatchTrackingActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddMatchTrackingActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface AddMatchTrackingActivitySubcomponent extends AndroidInjector<AddMatchTrackingActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddMatchTrackingActivity> {}
    }
}
