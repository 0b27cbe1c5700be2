/*
 * Gives TrackMatchOverviewFragment member injection through dagger.android by declaring a
 * subcomponent for it and entering that subcomponent's factory into the parent's class-keyed
 * injector-factory map.
 */
package com.pridero.android.injector.dagger;

import com.pridero.android.trackmatch.TrackMatchOverviewFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents =
      FragmentInjectionModule_ContributesTrackMatchOverviewFragmentInjector
          .TrackMatchOverviewFragmentSubcomponent.class
)
public abstract class FragmentInjectionModule_ContributesTrackMatchOverviewFragmentInjector {
  /**
   * The module holds only abstract bindings, which Dagger reads without creating an instance, so
   * the constructor stays private.
   */
  private FragmentInjectionModule_ContributesTrackMatchOverviewFragmentInjector() {}

  @Binds
  @IntoMap
  @ClassKey(TrackMatchOverviewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
          TrackMatchOverviewFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TrackMatchOverviewFragmentSubcomponent
      extends AndroidInjector<TrackMatchOverviewFragment> {
    /**
     * Dagger implements this factory; its create method takes the fragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TrackMatchOverviewFragment> {}
  }
}
