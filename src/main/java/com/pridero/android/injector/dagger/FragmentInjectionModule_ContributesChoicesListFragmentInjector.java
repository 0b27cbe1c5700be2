/*
 * Makes ChoicesListFragment injectable through dagger.android by declaring a subcomponent for it
 * and placing that subcomponent's factory in the class-keyed injector map.
 */
package com.pridero.android.injector.dagger;

import com.pridero.android.support.ChoicesListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for {@link ChoicesListFragment}.
 */
@dagger.Module(subcomponents = FragmentInjectionModule_ContributesChoicesListFragmentInjector.ChoicesListFragmentSubcomponent.class)
public abstract class FragmentInjectionModule_ContributesChoicesListFragmentInjector {
    private FragmentInjectionModule_ContributesChoicesListFragmentInjector() {
    }

    @Binds
    @IntoMap
    @ClassKey(ChoicesListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChoicesListFragmentSubcomponent.Factory factory);

    /**
     * With no modules of its own, the subcomponent can only supply what the parent component
     * already binds.
     */
    @Subcomponent
    public interface ChoicesListFragmentSubcomponent extends AndroidInjector<ChoicesListFragment> {
        /**
         * create(fragment) builds one subcomponent per fragment instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChoicesListFragment> {}
    }
}
