/*
 * Provides dagger.android injection for TrackingSettingsFragment by declaring a subcomponent for
 * it and binding the subcomponent's factory into the parent component's injector-factory map under
 * that fragment's class.
 */
package com.pridero.android.injector.dagger;

import com.pridero.android.dashboard.TrackingSettingsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents =
      FragmentInjectionModule_ContributesTrackingSettingsFragmentInjector
          .TrackingSettingsFragmentSubcomponent.class
)
public abstract class FragmentInjectionModule_ContributesTrackingSettingsFragmentInjector {
  private FragmentInjectionModule_ContributesTrackingSettingsFragmentInjector() {}

  /**
   * Binding the concrete Factory to the wildcard AndroidInjector.Factory type lets one map hold
   * factories for different fragment classes.
   */
  @Binds
  @IntoMap
  @ClassKey(TrackingSettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
          TrackingSettingsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TrackingSettingsFragmentSubcomponent
      extends AndroidInjector<TrackingSettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TrackingSettingsFragment> {}
  }
}
