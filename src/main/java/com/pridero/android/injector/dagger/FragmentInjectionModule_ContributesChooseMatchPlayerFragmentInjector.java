/*
 * Registers ChooseMatchPlayerFragment with Dagger's class-keyed injector map: its subcomponent
 * factory is stored under ChooseMatchPlayerFragment.class, and the dispatching injector uses that
 * entry to create a subcomponent and inject the fragment.
 */
package com.pridero.android.injector.dagger;

import com.pridero.android.addmatchtracking.ChooseMatchPlayerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for {@link ChooseMatchPlayerFragment}.
 */
@dagger.Module(subcomponents = FragmentInjectionModule_ContributesChooseMatchPlayerFragmentInjector.ChooseMatchPlayerFragmentSubcomponent.class)
public abstract class FragmentInjectionModule_ContributesChooseMatchPlayerFragmentInjector {
    /**
     * The private constructor on an abstract class stops instantiation; Dagger only reads the
     * annotations.
     */
    private FragmentInjectionModule_ContributesChooseMatchPlayerFragmentInjector() {
    }

    @Binds
    @IntoMap
    @ClassKey(ChooseMatchPlayerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChooseMatchPlayerFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface ChooseMatchPlayerFragmentSubcomponent extends AndroidInjector<ChooseMatchPlayerFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChooseMatchPlayerFragment> {}
    }
}
