/*
 * Wires injection for TrackMatchMomentumFragment: a subcomponent declared here performs it, and
 * its factory is bound into the parent component's map of injector factories under the fragment's
 * class.
 */
package com.pridero.android.injector.dagger;

import com.pridero.android.trackmatch.TrackMatchMomentumFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents =
      FragmentInjectionModule_ContributesTrackMatchMomentumFragmentInjector
          .TrackMatchMomentumFragmentSubcomponent.class
)
public abstract class FragmentInjectionModule_ContributesTrackMatchMomentumFragmentInjector {
  private FragmentInjectionModule_ContributesTrackMatchMomentumFragmentInjector() {}

  @Binds
  @IntoMap
  @ClassKey(TrackMatchMomentumFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
          TrackMatchMomentumFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TrackMatchMomentumFragmentSubcomponent
      extends AndroidInjector<TrackMatchMomentumFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TrackMatchMomentumFragment> {}
  }
}
