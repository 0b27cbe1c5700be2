/*
 * Makes RallyStatsActivity injectable through dagger.android: a subcomponent is declared for it,
 * and its factory is bound into the multibound map under RallyStatsActivity.class for lookup at
 * injection time.
 */
package com.pridero.android.injector.dagger;

import com.pridero.android.trackmatch.RallyStatsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for {@link RallyStatsActivity}.
 */
@dagger.Module(subcomponents = ActivityInjectionModule_ContributesRallyStatsActivityInjector.RallyStatsActivitySubcomponent.class)
public abstract class ActivityInjectionModule_ContributesRallyStatsActivityInjector {
    private ActivityInjectionModule_ContributesRallyStatsActivityInjector() {
    }

    @Binds
    @IntoMap
    @ClassKey(RallyStatsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RallyStatsActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface RallyStatsActivitySubcomponent extends AndroidInjector<RallyStatsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RallyStatsActivity> {}
    }
}
