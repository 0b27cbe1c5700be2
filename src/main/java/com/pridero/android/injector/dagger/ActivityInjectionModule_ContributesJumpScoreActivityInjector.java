/*
 * Registers a JumpScoreActivity subcomponent with Dagger and maps JumpScoreActivity.class to its
 * factory, so the activity is injected through the shared dispatching injector rather than a
 * dedicated component.
 */
package com.pridero.android.injector.dagger;

import com.pridero.android.trackmatch.JumpScoreActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module for {@link JumpScoreActivity}.
 */
@dagger.Module(subcomponents = ActivityInjectionModule_ContributesJumpScoreActivityInjector.JumpScoreActivitySubcomponent.class)
public abstract class ActivityInjectionModule_ContributesJumpScoreActivityInjector {
    private ActivityInjectionModule_ContributesJumpScoreActivityInjector() {
    }

    @Binds
    @IntoMap
    @ClassKey(JumpScoreActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(JumpScoreActivitySubcomponent.Factory factory);

    /**
     * Lists no modules, so everything it injects into the activity must already be bound in the
     * parent component.
     */
    @Subcomponent
    public interface JumpScoreActivitySubcomponent extends AndroidInjector<JumpScoreActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<JumpScoreActivity> {}
    }
}
