/*
 * Declares an injector subcomponent for FinishedMatchesListFragment and maps
 * FinishedMatchesListFragment.class to its factory. At injection time the dispatching injector
 * finds this entry by the fragment's runtime class, calls create on the factory and injects the
 * fragment.
 */
package com.pridero.android.injector.dagger;

import com.pridero.android.dashboard.FinishedMatchesListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for {@link FinishedMatchesListFragment}.
 */
@dagger.Module(subcomponents = FragmentInjectionModule_ContributesFinishedMatchesListFragmentInjector.FinishedMatchesListFragmentSubcomponent.class)
public abstract class FragmentInjectionModule_ContributesFinishedMatchesListFragmentInjector {
    private FragmentInjectionModule_ContributesFinishedMatchesListFragmentInjector() {
    }

    @Binds
    @IntoMap
    @ClassKey(FinishedMatchesListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FinishedMatchesListFragmentSubcomponent.Factory factory);

    /**
     * Has no modules, so each dependency it injects must already be bound in the parent component.
     */
    @Subcomponent
    public interface FinishedMatchesListFragmentSubcomponent extends AndroidInjector<FinishedMatchesListFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FinishedMatchesListFragment> {}
    }
}
