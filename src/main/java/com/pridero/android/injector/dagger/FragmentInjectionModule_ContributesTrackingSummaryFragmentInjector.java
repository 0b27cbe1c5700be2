/*
 * Registers TrackingSummaryFragment for dagger.android injection: a subcomponent declared here
 * injects it, and the subcomponent's factory is stored under the fragment's class in the parent
 * component's map of injector factories.
 */
package com.pridero.android.injector.dagger;

import com.pridero.android.dashboard.TrackingSummaryFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents =
      FragmentInjectionModule_ContributesTrackingSummaryFragmentInjector
          .TrackingSummaryFragmentSubcomponent.class
)
public abstract class FragmentInjectionModule_ContributesTrackingSummaryFragmentInjector {
  private FragmentInjectionModule_ContributesTrackingSummaryFragmentInjector() {}

  @Binds
  @IntoMap
  @ClassKey(TrackingSummaryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
          TrackingSummaryFragmentSubcomponent.Factory builder);

  /**
   * Listed in the module's subcomponents attribute, which makes it a child of whatever component
   * installs this module.
   */
  @Subcomponent
  public interface TrackingSummaryFragmentSubcomponent
      extends AndroidInjector<TrackingSummaryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TrackingSummaryFragment> {}
  }
}
