/*
 * Adds TrackMatchActivity to the classes the dispatching injector can handle by declaring a
 * subcomponent for it and keying that subcomponent's factory by TrackMatchActivity.class.
 */
package com.pridero.android.injector.dagger;

import com.pridero.android.trackmatch.TrackMatchActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for {@link TrackMatchActivity}.
 */
@dagger.Module(subcomponents = ActivityInjectionModule_ContributesTrackMatchActivityInjector.TrackMatchActivitySubcomponent.class)
public abstract class ActivityInjectionModule_ContributesTrackMatchActivityInjector {
    private ActivityInjectionModule_ContributesTrackMatchActivityInjector() {
    }

    @Binds
    @IntoMap
    @ClassKey(TrackMatchActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TrackMatchActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface TrackMatchActivitySubcomponent extends AndroidInjector<TrackMatchActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TrackMatchActivity> {}
    }
}
