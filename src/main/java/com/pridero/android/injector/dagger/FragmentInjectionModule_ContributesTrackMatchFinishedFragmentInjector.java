/*
 * Declares a Dagger subcomponent for TrackMatchFinishedFragment and binds its factory into the
 * multibound map keyed by TrackMatchFinishedFragment.class, so the dispatching injector can build
 * the subcomponent for a given fragment and set its @Inject members.
 */
package com.pridero.android.injector.dagger;

import com.pridero.android.trackmatch.TrackMatchFinishedFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for {@link TrackMatchFinishedFragment}.
 */
@dagger.Module(subcomponents = FragmentInjectionModule_ContributesTrackMatchFinishedFragmentInjector.TrackMatchFinishedFragmentSubcomponent.class)
public abstract class FragmentInjectionModule_ContributesTrackMatchFinishedFragmentInjector {
    private FragmentInjectionModule_ContributesTrackMatchFinishedFragmentInjector() {
    }

    @Binds
    @IntoMap
    @ClassKey(TrackMatchFinishedFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TrackMatchFinishedFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface TrackMatchFinishedFragmentSubcomponent extends AndroidInjector<TrackMatchFinishedFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TrackMatchFinishedFragment> {}
    }
}
