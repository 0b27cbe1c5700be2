/*
 * Contributes a subcomponent for PurchaseFragment and puts its factory into the class-keyed
 * injector map, so the dispatching injector can inject PurchaseFragment instances by looking up
 * their class.
 */
package com.pridero.android.injector.dagger;

import com.pridero.android.purchases.PurchaseFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for {@link PurchaseFragment}.
 */
@dagger.Module(subcomponents = FragmentInjectionModule_ContributesPurchaseFragmentInjector.PurchaseFragmentSubcomponent.class)
public abstract class FragmentInjectionModule_ContributesPurchaseFragmentInjector {
    private FragmentInjectionModule_ContributesPurchaseFragmentInjector() {
    }

    /**
     * The key is the fragment class itself, which is matched against the runtime class of the
     * instance being injected.
     */
    @Binds
    @IntoMap
    @ClassKey(PurchaseFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PurchaseFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface PurchaseFragmentSubcomponent extends AndroidInjector<PurchaseFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PurchaseFragment> {}
    }
}
