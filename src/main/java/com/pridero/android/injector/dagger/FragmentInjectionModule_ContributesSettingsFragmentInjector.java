/*
 * Makes SettingsFragment injectable: a subcomponent is declared for it, and its factory is stored
 * in Dagger's injector map under SettingsFragment.class, where the dispatching injector looks it
 * up.
 */
package com.pridero.android.injector.dagger;

import com.pridero.android.dashboard.SettingsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for {@link SettingsFragment}.
 */
@dagger.Module(subcomponents = FragmentInjectionModule_ContributesSettingsFragmentInjector.SettingsFragmentSubcomponent.class)
public abstract class FragmentInjectionModule_ContributesSettingsFragmentInjector {
    private FragmentInjectionModule_ContributesSettingsFragmentInjector() {
    }

    @Binds
    @IntoMap
    @ClassKey(SettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsFragmentSubcomponent.Factory factory);

    /**
     * Declares no modules, so it only injects what the parent component provides.
     */
    @Subcomponent
    public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
        /**
         * Its create(fragment) yields a subcomponent bound to that one fragment.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingsFragment> {}
    }
}
