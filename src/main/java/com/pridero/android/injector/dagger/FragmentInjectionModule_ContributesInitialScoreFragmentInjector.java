/*
 * Binds an InitialScoreFragment subcomponent factory into Dagger's class-keyed map, giving the
 * dispatching injector a way to build a subcomponent for each InitialScoreFragment and set its
 * @Inject members.
 */
package com.pridero.android.injector.dagger;

import com.pridero.android.addmatchtracking.InitialScoreFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for {@link InitialScoreFragment}.
 */
@dagger.Module(subcomponents = FragmentInjectionModule_ContributesInitialScoreFragmentInjector.InitialScoreFragmentSubcomponent.class)
public abstract class FragmentInjectionModule_ContributesInitialScoreFragmentInjector {
    /**
     * Never instantiated; only the annotations are read.
     */
    private FragmentInjectionModule_ContributesInitialScoreFragmentInjector() {
    }

    @Binds
    @IntoMap
    @ClassKey(InitialScoreFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InitialScoreFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface InitialScoreFragmentSubcomponent extends AndroidInjector<InitialScoreFragment> {
        /**
         * create(fragment) returns a new subcomponent for the given instance, whose inject then
         * fills that fragment.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InitialScoreFragment> {}
    }
}
