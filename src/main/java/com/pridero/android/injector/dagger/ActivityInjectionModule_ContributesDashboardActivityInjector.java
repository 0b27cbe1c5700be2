/*
 * Contributes a subcomponent for DashboardActivity and puts its factory into the class-keyed
 * injector map, which lets a dispatching injector build the subcomponent and fill the activity's
 * @Inject members.
 */
package com.pridero.android.injector.dagger;

import com.pridero.android.dashboard.DashboardActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for {@link DashboardActivity}.
 */
@dagger.Module(subcomponents = ActivityInjectionModule_ContributesDashboardActivityInjector.DashboardActivitySubcomponent.class)
public abstract class ActivityInjectionModule_ContributesDashboardActivityInjector {
    /**
     * The class is abstract and its constructor is private, so the module is never instantiated
     * and is read only for its annotations.
     */
    private ActivityInjectionModule_ContributesDashboardActivityInjector() {
    }

    @Binds
    @IntoMap
    @ClassKey(DashboardActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DashboardActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface DashboardActivitySubcomponent extends AndroidInjector<DashboardActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DashboardActivity> {}
    }
}
