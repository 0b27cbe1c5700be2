/*
 * Lets dagger.android inject TrackMatchMatchLogFragment: the subcomponent declared here does the
 * injection, and its factory is stored under the fragment's class in the parent component's
 * injector-factory map.
 */
package com.pridero.android.injector.dagger;

import com.pridero.android.trackmatch.TrackMatchMatchLogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents =
      FragmentInjectionModule_ContributesTrackMatchMatchLogFragmentInjector
          .TrackMatchMatchLogFragmentSubcomponent.class
)
public abstract class FragmentInjectionModule_ContributesTrackMatchMatchLogFragmentInjector {
  private FragmentInjectionModule_ContributesTrackMatchMatchLogFragmentInjector() {}

  /**
   * A second binding under the same class key in one component fails Dagger's graph check.
   */
  @Binds
  @IntoMap
  @ClassKey(TrackMatchMatchLogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
          TrackMatchMatchLogFragmentSubcomponent.Factory builder);

  /**
   * Listed in the module's subcomponents so the parent component can build it.
   */
  @Subcomponent
  public interface TrackMatchMatchLogFragmentSubcomponent
      extends AndroidInjector<TrackMatchMatchLogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TrackMatchMatchLogFragment> {}
  }
}
