/*
 * Binds a PurchaseActivity subcomponent factory into Dagger's class-keyed map of injector
 * factories; the dispatching injector picks the factory by the activity's class and creates a
 * subcomponent that injects that one activity.
 */
package com.pridero.android.injector.dagger;

import com.pridero.android.purchases.PurchaseActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for {@link PurchaseActivity}.
 */
@dagger.Module(subcomponents = ActivityInjectionModule_ContributesPurchaseActivityInjector.PurchaseActivitySubcomponent.class)
public abstract class ActivityInjectionModule_ContributesPurchaseActivityInjector {
    private ActivityInjectionModule_ContributesPurchaseActivityInjector() {
    }

    @Binds
    @IntoMap
    @ClassKey(PurchaseActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PurchaseActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface PurchaseActivitySubcomponent extends AndroidInjector<PurchaseActivity> {
        /**
         * create(activity), inherited from AndroidInjector.Factory, builds a new subcomponent for
         * each activity instance passed in.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PurchaseActivity> {}
    }
}
