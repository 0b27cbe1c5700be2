/*
 * Contributes a CreatePlayerFragment subcomponent and binds its factory into the multibound map
 * under CreatePlayerFragment.class, so that fragment can be injected by the shared dispatching
 * injector.
 */
package com.pridero.android.injector.dagger;

import com.pridero.android.addmatchtracking.CreatePlayerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for {@link CreatePlayerFragment}.
 */
@dagger.Module(subcomponents = FragmentInjectionModule_ContributesCreatePlayerFragmentInjector.CreatePlayerFragmentSubcomponent.class)
public abstract class FragmentInjectionModule_ContributesCreatePlayerFragmentInjector {
    private FragmentInjectionModule_ContributesCreatePlayerFragmentInjector() {
    }

    /**
     * A second map entry with the same class key would make the graph fail to compile.
     */
    @Binds
    @IntoMap
    @ClassKey(CreatePlayerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CreatePlayerFragmentSubcomponent.Factory factory);

    /**
     * Inherits inject(CreatePlayerFragment) from AndroidInjector.
     */
    @Subcomponent
    public interface CreatePlayerFragmentSubcomponent extends AndroidInjector<CreatePlayerFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CreatePlayerFragment> {}
    }
}
