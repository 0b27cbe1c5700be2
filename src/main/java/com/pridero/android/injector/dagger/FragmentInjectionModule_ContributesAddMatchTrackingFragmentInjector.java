/*
 * Declares a Dagger subcomponent for AddMatchTrackingFragment and binds its factory into the map
 * keyed by fragment class, letting a dispatching injector create the subcomponent and inject that
 * fragment's @Inject members.
 */
package com.pridero.android.injector.dagger;

import com.pridero.android.addmatchtracking.AddMatchTrackingFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for {@link AddMatchTrackingFragment}.
 */
@dagger.Module(subcomponents = FragmentInjectionModule_ContributesAddMatchTrackingFragmentInjector.AddMatchTrackingFragmentSubcomponent.class)
public abstract class FragmentInjectionModule_ContributesAddMatchTrackingFragmentInjector {
    private FragmentInjectionModule_ContributesAddMatchTrackingFragmentInjector() {
    }

    @Binds
    @IntoMap
    @ClassKey(AddMatchTrackingFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddMatchTrackingFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface AddMatchTrackingFragmentSubcomponent extends AndroidInjector<AddMatchTrackingFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddMatchTrackingFragment> {}
    }
}
