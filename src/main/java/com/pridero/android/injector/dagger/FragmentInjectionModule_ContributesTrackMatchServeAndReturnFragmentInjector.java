/*
 * Sets up member injection for TrackMatchCourtFragment: the subcomponent here performs it, and its
 * factory joins the parent component's class-keyed map of injector factories used by
 * dagger.android.
 */
package com.pridero.android.injector.dagger;

import com.pridero.android.trackmatch.TrackMatchCourtFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents =
      FragmentInjectionModule_ContributesTrackMatchServeAndReturnFragmentInjector
          .TrackMatchCourtFragmentSubcomponent.class
)
public abstract class FragmentInjectionModule_ContributesTrackMatchServeAndReturnFragmentInjector {
  private FragmentInjectionModule_ContributesTrackMatchServeAndReturnFragmentInjector() {}

  /**
   * If the parent's graph lacks this entry, injecting TrackMatchCourtFragment fails at run time
   * because no factory is found for its class.
   */
  @Binds
  @IntoMap
  @ClassKey(TrackMatchCourtFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
          TrackMatchCourtFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TrackMatchCourtFragmentSubcomponent
      extends AndroidInjector<TrackMatchCourtFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TrackMatchCourtFragment> {}
  }
}
