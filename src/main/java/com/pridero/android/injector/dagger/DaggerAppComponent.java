/*
 * Builds the app's object graph. The builder supplies the Application, and the private constructor
 * wires every provider once. The component then creates view models, fills Injector.Provider
 * instances, and injects activities and fragments. The database, JSON converter, launcher, router
 * and prefs manager are each memoized per component instance, so every consumer of one component
 * shares the same object. Activities and fragments are reached only through
 * inject(DaggerInjector). It hands the DaggerInjector a dispatching injector whose class-keyed map
 * leads, for each registered class, to a small factory and subcomponent that set that class's
 * fields. initialize runs inside the constructor, so no accessor can see an unset provider.
 */
package com.pridero.android.injector.dagger;

import android.app.Application;

import com.pridero.android.addmatchtracking.AddMatchTrackingActivity;
import com.pridero.android.addmatchtracking.AddMatchTrackingFragment;
import com.pridero.android.addmatchtracking.AddMatchTrackingViewModel;
import com.pridero.android.addmatchtracking.ChooseMatchPlayerFragment;
import com.pridero.android.addmatchtracking.CreatePlayerFragment;
import com.pridero.android.addmatchtracking.CreatePlayerViewModel;
import com.pridero.android.addmatchtracking.InitialScoreFragment;
import com.pridero.android.addmatchtracking.InitialScoreFragment_MembersInjector;
import com.pridero.android.application.Launcher;
import com.pridero.android.application.Launcher_Factory;
import com.pridero.android.application.MoshiConverter;
import com.pridero.android.application.MoshiConverter_Factory;
import com.pridero.android.application.Router;
import com.pridero.android.application.Router_Factory;
import com.pridero.android.core.InjectableFragment_MembersInjector;
import com.pridero.android.dashboard.DashboardActivity;
import com.pridero.android.dashboard.DashboardActivity_MembersInjector;
import com.pridero.android.dashboard.DashboardViewModel;
import com.pridero.android.dashboard.FinishedMatchesListFragment;
import com.pridero.android.dashboard.FinishedMatchesListFragment_MembersInjector;
import com.pridero.android.dashboard.SettingsFragment;
import com.pridero.android.dashboard.SettingsFragment_MembersInjector;
import com.pridero.android.dashboard.TrackingSettingsFragment;
import com.pridero.android.dashboard.TrackingSettingsFragment_MembersInjector;
import com.pridero.android.dashboard.TrackingSummaryFragment;
import com.pridero.android.dashboard.TrackingSummaryFragment_MembersInjector;
import com.pridero.android.dashboard.TrackingSummaryViewModel;
import com.pridero.android.injector.Injector;
import com.pridero.android.injector.Injector_Provider_Factory;
import com.pridero.android.injector.Injector_Provider_MembersInjector;
import com.pridero.android.persistence.prefs.PrefsManager;
import com.pridero.android.persistence.room.AppDatabase;
import com.pridero.android.purchases.PurchaseActivity;
import com.pridero.android.purchases.PurchaseFragment;
import com.pridero.android.splash.SplashViewModel;
import com.pridero.android.support.ChoicesListFragment;
import com.pridero.android.trackmatch.JumpScoreActivity;
import com.pridero.android.trackmatch.RallyStatsActivity;
import com.pridero.android.trackmatch.TrackMatchActivity;
import com.pridero.android.trackmatch.TrackMatchActivity_MembersInjector;
import com.pridero.android.trackmatch.TrackMatchCourtFragment;
import com.pridero.android.trackmatch.TrackMatchFinishedFragment;
import com.pridero.android.trackmatch.TrackMatchMatchLogFragment;
import com.pridero.android.trackmatch.TrackMatchMomentumFragment;
import com.pridero.android.trackmatch.TrackMatchOverviewFragment;
import com.pridero.android.trackmatch.TrackMatchOverviewFragment_MembersInjector;
import com.pridero.android.trackmatch.TrackMatchViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * The raw (Provider) casts in the dispatch map need this suppression, because each field has its
 * own specific factory type and Provider is not covariant in its type argument.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wraps the one Application handed to the builder. It is the only input the database and prefs
   * manager factories get besides BasicModule, so both depend on this field being assigned first
   * in initialize.
   */
  private Provider<Application> applicationProvider;

  /**
   * Memoized per component, so all six view models, every Injector.Provider,
   * TrackingSettingsFragment and InitialScoreFragment receive the same database instance. It is
   * created lazily on the first get(), not when the component is built.
   */
  private Provider<AppDatabase> providesDatabaseProvider;

  /**
   * Memoized converter that injectProvider hands to each Injector.Provider through its JSON parser
   * setter; no activity or fragment in this component receives it.
   */
  private Provider<MoshiConverter> moshiConverterProvider;

  /**
   * Memoized launcher. It reaches consumers through the router factory as well as through
   * injectProvider, and because of the memoization both paths end at the same launcher object.
   */
  private Provider<Launcher> launcherProvider;

  /**
   * Memoized router built from launcherProvider. It is injected into DashboardActivity,
   * TrackMatchActivity, four fragments (summary, finished list, settings, overview) and each
   * Injector.Provider.
   */
  private Provider<Router> routerProvider;

  /**
   * Memoized prefs manager built by BasicModule from the Application. Every fragment subcomponent
   * below sets it through the shared InjectableFragment injector, so all fragments share one
   * instance.
   */
  private Provider<PrefsManager> providesPrefsManagerProvider;

  /**
   * The six activity factory providers start here. Each get() returns a new, stateless factory.
   * These fields are the values the dispatch map holds, so an activity class gets injected only if
   * it has both a field here and an entry in the map.
   */
  private Provider<ActivityInjectionModule_ContributesDashboardActivityInjector.DashboardActivitySubcomponent.Factory>
      dashboardActivitySubcomponentFactoryProvider;

  private Provider<ActivityInjectionModule_ContributesAddMatchTrackingActivityInjector.AddMatchTrackingActivitySubcomponent.Factory>
      addMatchTrackingActivitySubcomponentFactoryProvider;

  private Provider<ActivityInjectionModule_ContributesTrackMatchActivityInjector.TrackMatchActivitySubcomponent.Factory>
      trackMatchActivitySubcomponentFactoryProvider;

  private Provider<ActivityInjectionModule_ContributesJumpScoreActivityInjector.JumpScoreActivitySubcomponent.Factory>
      jumpScoreActivitySubcomponentFactoryProvider;

  private Provider<ActivityInjectionModule_ContributesRallyStatsActivityInjector.RallyStatsActivitySubcomponent.Factory>
      rallyStatsActivitySubcomponentFactoryProvider;

  private Provider<ActivityInjectionModule_ContributesPurchaseActivityInjector.PurchaseActivitySubcomponent.Factory>
      purchaseActivitySubcomponentFactoryProvider;

  /**
   * The fifteen fragment factory providers follow the same pattern as the activity ones. Each is
   * paired with one fragment class in getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf.
   */
  private Provider<FragmentInjectionModule_ContributesChoicesListFragmentInjector.ChoicesListFragmentSubcomponent.Factory>
      choicesListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentInjectionModule_ContributesTrackingSummaryFragmentInjector.TrackingSummaryFragmentSubcomponent.Factory>
      trackingSummaryFragmentSubcomponentFactoryProvider;

  private Provider<FragmentInjectionModule_ContributesFinishedMatchesListFragmentInjector.FinishedMatchesListFragmentSubcomponent.Factory>
      finishedMatchesListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentInjectionModule_ContributesSettingsFragmentInjector.SettingsFragmentSubcomponent.Factory>
      settingsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentInjectionModule_ContributesTrackingSettingsFragmentInjector.TrackingSettingsFragmentSubcomponent.Factory>
      trackingSettingsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentInjectionModule_ContributesAddMatchTrackingFragmentInjector.AddMatchTrackingFragmentSubcomponent.Factory>
      addMatchTrackingFragmentSubcomponentFactoryProvider;

  private Provider<FragmentInjectionModule_ContributesChooseMatchPlayerFragmentInjector.ChooseMatchPlayerFragmentSubcomponent.Factory>
      chooseMatchPlayerFragmentSubcomponentFactoryProvider;

  private Provider<FragmentInjectionModule_ContributesCreatePlayerFragmentInjector.CreatePlayerFragmentSubcomponent.Factory>
      createPlayerFragmentSubcomponentFactoryProvider;

  private Provider<FragmentInjectionModule_ContributesTrackMatchOverviewFragmentInjector.TrackMatchOverviewFragmentSubcomponent.Factory>
      trackMatchOverviewFragmentSubcomponentFactoryProvider;

  private Provider<FragmentInjectionModule_ContributesTrackMatchMatchLogFragmentInjector.TrackMatchMatchLogFragmentSubcomponent.Factory>
      trackMatchMatchLogFragmentSubcomponentFactoryProvider;

  private Provider<FragmentInjectionModule_ContributesTrackMatchMomentumFragmentInjector.TrackMatchMomentumFragmentSubcomponent.Factory>
      trackMatchMomentumFragmentSubcomponentFactoryProvider;

  /**
   * The field and the factory it returns are named after the court fragment, while the enclosing
   * module type carries the ServeAndReturn name. The dispatch map keys this provider by
   * TrackMatchCourtFragment.class.
   */
  private Provider<FragmentInjectionModule_ContributesTrackMatchServeAndReturnFragmentInjector.TrackMatchCourtFragmentSubcomponent.Factory>
      trackMatchCourtFragmentSubcomponentFactoryProvider;

  private Provider<FragmentInjectionModule_ContributesTrackMatchFinishedFragmentInjector.TrackMatchFinishedFragmentSubcomponent.Factory>
      trackMatchFinishedFragmentSubcomponentFactoryProvider;

  private Provider<FragmentInjectionModule_ContributesInitialScoreFragmentInjector.InitialScoreFragmentSubcomponent.Factory>
      initialScoreFragmentSubcomponentFactoryProvider;

  private Provider<FragmentInjectionModule_ContributesPurchaseFragmentInjector.PurchaseFragmentSubcomponent.Factory>
      purchaseFragmentSubcomponentFactoryProvider;

  /**
   * Entry point for callers: obtain a builder, pass the Application, then call build().
   */
  @SuppressWarnings("InjectedReferenceReturnedToSource")
  public static AppComponent.Builder builder() {
    // A new builder on every call means each build() produces an independent component with its
    // own set of memoized singletons; two components never share a database or router.
    return new Builder();
  }

  /**
   * Private, so Builder.build is the only way in. By that point the builder has already rejected a
   * missing or null Application.
   */
  private DaggerAppComponent(BasicModule basicModuleParam, Application applicationParam) {
    // Every provider field is assigned here before the constructor returns, which is what lets the
    // accessors and inner classes dereference the fields without null checks.
    initialize(basicModuleParam, applicationParam);
  }

  /**
   * Builds the class-to-factory map that the dispatching injector consults. Lookup goes by the
   * instance's own runtime class, so a subclass of a listed activity or fragment needs its own
   * entry. An instance whose class is not a key has no factory, and dispatching it fails.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // The 21 is a capacity hint for the 21 put calls below (6 activities and 15 fragments). A new
    // entry should raise it to keep the sizing exact, though a wrong hint only affects capacity.
    // Only the providers are stored, so no factory is created until a matching instance is
    // dispatched.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(21)
        .put(DashboardActivity.class, (Provider) dashboardActivitySubcomponentFactoryProvider)
        .put(AddMatchTrackingActivity.class, (Provider) addMatchTrackingActivitySubcomponentFactoryProvider)
        .put(TrackMatchActivity.class, (Provider) trackMatchActivitySubcomponentFactoryProvider)
        .put(JumpScoreActivity.class, (Provider) jumpScoreActivitySubcomponentFactoryProvider)
        .put(RallyStatsActivity.class, (Provider) rallyStatsActivitySubcomponentFactoryProvider)
        .put(PurchaseActivity.class, (Provider) purchaseActivitySubcomponentFactoryProvider)
        .put(ChoicesListFragment.class, (Provider) choicesListFragmentSubcomponentFactoryProvider)
        .put(TrackingSummaryFragment.class, (Provider) trackingSummaryFragmentSubcomponentFactoryProvider)
        .put(
            FinishedMatchesListFragment.class,
            (Provider) finishedMatchesListFragmentSubcomponentFactoryProvider)
        .put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider)
        .put(TrackingSettingsFragment.class, (Provider) trackingSettingsFragmentSubcomponentFactoryProvider)
        .put(AddMatchTrackingFragment.class, (Provider) addMatchTrackingFragmentSubcomponentFactoryProvider)
        .put(
            ChooseMatchPlayerFragment.class,
            (Provider) chooseMatchPlayerFragmentSubcomponentFactoryProvider)
        .put(CreatePlayerFragment.class, (Provider) createPlayerFragmentSubcomponentFactoryProvider)
        .put(TrackMatchOverviewFragment.class, (Provider) trackMatchOverviewFragmentSubcomponentFactoryProvider)
        .put(TrackMatchMatchLogFragment.class, (Provider) trackMatchMatchLogFragmentSubcomponentFactoryProvider)
        .put(TrackMatchMomentumFragment.class, (Provider) trackMatchMomentumFragmentSubcomponentFactoryProvider)
        .put(TrackMatchCourtFragment.class, (Provider) trackMatchCourtFragmentSubcomponentFactoryProvider)
        .put(TrackMatchFinishedFragment.class, (Provider) trackMatchFinishedFragmentSubcomponentFactoryProvider)
        .put(InitialScoreFragment.class, (Provider) initialScoreFragmentSubcomponentFactoryProvider)
        .put(PurchaseFragment.class, (Provider) purchaseFragmentSubcomponentFactoryProvider)
        .build();
  }

  /**
   * Allocates a fresh map and a fresh dispatching injector on each call. It is called only from
   * injectDaggerInjector, so each inject(DaggerInjector) hands over a new injector backed by the
   * same shared provider fields.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    // The second map, keyed by class-name strings, is empty, so the class-keyed map built above is
    // the only source of factories for dispatch.
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * The anonymous subcomponent providers come first. They read no other field until get() is
   * called, so their order among themselves does not matter. The later block, however, must keep
   * each dependency assigned before the provider that captures it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final BasicModule basicModuleParam, final Application applicationParam) {
    // As with every provider below, get() creates a new factory on each call instead of caching
    // one. That is harmless because the factory holds no state and only reaches the component's
    // fields through the enclosing instance.
    this.dashboardActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityInjectionModule_ContributesDashboardActivityInjector.DashboardActivitySubcomponent
                .Factory>() {
          @Override
          public ActivityInjectionModule_ContributesDashboardActivityInjector
                  .DashboardActivitySubcomponent.Factory
              get() {
            return new DashboardActivitySubcomponentFactory();
          }
        };
    this.addMatchTrackingActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityInjectionModule_ContributesAddMatchTrackingActivityInjector
                .AddMatchTrackingActivitySubcomponent.Factory>() {
          @Override
          public ActivityInjectionModule_ContributesAddMatchTrackingActivityInjector
                  .AddMatchTrackingActivitySubcomponent.Factory
              get() {
            return new AddMatchTrackingActivitySubcomponentFactory();
          }
        };
    this.trackMatchActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityInjectionModule_ContributesTrackMatchActivityInjector
                .TrackMatchActivitySubcomponent.Factory>() {
          @Override
          public ActivityInjectionModule_ContributesTrackMatchActivityInjector
                  .TrackMatchActivitySubcomponent.Factory
              get() {
            return new TrackMatchActivitySubcomponentFactory();
          }
        };
    this.jumpScoreActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityInjectionModule_ContributesJumpScoreActivityInjector
                .JumpScoreActivitySubcomponent.Factory>() {
          @Override
          public ActivityInjectionModule_ContributesJumpScoreActivityInjector
                  .JumpScoreActivitySubcomponent.Factory
              get() {
            return new JumpScoreActivitySubcomponentFactory();
          }
        };
    this.rallyStatsActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityInjectionModule_ContributesRallyStatsActivityInjector
                .RallyStatsActivitySubcomponent.Factory>() {
          @Override
          public ActivityInjectionModule_ContributesRallyStatsActivityInjector
                  .RallyStatsActivitySubcomponent.Factory
              get() {
            return new RallyStatsActivitySubcomponentFactory();
          }
        };
    this.purchaseActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityInjectionModule_ContributesPurchaseActivityInjector
                .PurchaseActivitySubcomponent.Factory>() {
          @Override
          public ActivityInjectionModule_ContributesPurchaseActivityInjector
                  .PurchaseActivitySubcomponent.Factory
              get() {
            return new PurchaseActivitySubcomponentFactory();
          }
        };
    // First of the fragment providers, which mirror the activity ones: a new stateless factory per
    // get(), stored only so the dispatch map can reach it.
    this.choicesListFragmentSubcomponentFactoryProvider =
        new Provider<
            FragmentInjectionModule_ContributesChoicesListFragmentInjector
                .ChoicesListFragmentSubcomponent.Factory>() {
          @Override
          public FragmentInjectionModule_ContributesChoicesListFragmentInjector
                  .ChoicesListFragmentSubcomponent.Factory
              get() {
            return new ChoicesListFragmentSubcomponentFactory();
          }
        };
    this.trackingSummaryFragmentSubcomponentFactoryProvider =
        new Provider<
            FragmentInjectionModule_ContributesTrackingSummaryFragmentInjector
                .TrackingSummaryFragmentSubcomponent.Factory>() {
          @Override
          public FragmentInjectionModule_ContributesTrackingSummaryFragmentInjector
                  .TrackingSummaryFragmentSubcomponent.Factory
              get() {
            return new TrackingSummaryFragmentSubcomponentFactory();
          }
        };
    this.finishedMatchesListFragmentSubcomponentFactoryProvider =
        new Provider<
            FragmentInjectionModule_ContributesFinishedMatchesListFragmentInjector
                .FinishedMatchesListFragmentSubcomponent.Factory>() {
          @Override
          public FragmentInjectionModule_ContributesFinishedMatchesListFragmentInjector
                  .FinishedMatchesListFragmentSubcomponent.Factory
              get() {
            return new FinishedMatchesListFragmentSubcomponentFactory();
          }
        };
    this.settingsFragmentSubcomponentFactoryProvider =
        new Provider<
            FragmentInjectionModule_ContributesSettingsFragmentInjector
                .SettingsFragmentSubcomponent.Factory>() {
          @Override
          public FragmentInjectionModule_ContributesSettingsFragmentInjector
                  .SettingsFragmentSubcomponent.Factory
              get() {
            return new SettingsFragmentSubcomponentFactory();
          }
        };
    this.trackingSettingsFragmentSubcomponentFactoryProvider =
        new Provider<
            FragmentInjectionModule_ContributesTrackingSettingsFragmentInjector
                .TrackingSettingsFragmentSubcomponent.Factory>() {
          @Override
          public FragmentInjectionModule_ContributesTrackingSettingsFragmentInjector
                  .TrackingSettingsFragmentSubcomponent.Factory
              get() {
            return new TrackingSettingsFragmentSubcomponentFactory();
          }
        };
    this.addMatchTrackingFragmentSubcomponentFactoryProvider =
        new Provider<
            FragmentInjectionModule_ContributesAddMatchTrackingFragmentInjector
                .AddMatchTrackingFragmentSubcomponent.Factory>() {
          @Override
          public FragmentInjectionModule_ContributesAddMatchTrackingFragmentInjector
                  .AddMatchTrackingFragmentSubcomponent.Factory
              get() {
            return new AddMatchTrackingFragmentSubcomponentFactory();
          }
        };
    this.chooseMatchPlayerFragmentSubcomponentFactoryProvider =
        new Provider<
            FragmentInjectionModule_ContributesChooseMatchPlayerFragmentInjector
                .ChooseMatchPlayerFragmentSubcomponent.Factory>() {
          @Override
          public FragmentInjectionModule_ContributesChooseMatchPlayerFragmentInjector
              .ChooseMatchPlayerFragmentSubcomponent.Factory
              get() {
            return new ChooseMatchPlayerFragmentSubcomponentFactory();
          }
        };
    this.createPlayerFragmentSubcomponentFactoryProvider =
        new Provider<
            FragmentInjectionModule_ContributesCreatePlayerFragmentInjector
                .CreatePlayerFragmentSubcomponent.Factory>() {
          @Override
          public FragmentInjectionModule_ContributesCreatePlayerFragmentInjector
              .CreatePlayerFragmentSubcomponent.Factory
              get() {
            return new CreatePlayerFragmentSubcomponentFactory();
          }
        };
    this.trackMatchOverviewFragmentSubcomponentFactoryProvider =
        new Provider<
            FragmentInjectionModule_ContributesTrackMatchOverviewFragmentInjector
                .TrackMatchOverviewFragmentSubcomponent.Factory>() {
          @Override
          public FragmentInjectionModule_ContributesTrackMatchOverviewFragmentInjector
              .TrackMatchOverviewFragmentSubcomponent.Factory
              get() {
            return new TrackMatchOverviewFragmentSubcomponentFactory();
          }
        };
    this.trackMatchMatchLogFragmentSubcomponentFactoryProvider =
        new Provider<
            FragmentInjectionModule_ContributesTrackMatchMatchLogFragmentInjector
                .TrackMatchMatchLogFragmentSubcomponent.Factory>() {
          @Override
          public FragmentInjectionModule_ContributesTrackMatchMatchLogFragmentInjector
              .TrackMatchMatchLogFragmentSubcomponent.Factory
              get() {
            return new TrackMatchMatchLogFragmentSubcomponentFactory();
          }
        };
    this.trackMatchMomentumFragmentSubcomponentFactoryProvider =
        new Provider<
            FragmentInjectionModule_ContributesTrackMatchMomentumFragmentInjector
                .TrackMatchMomentumFragmentSubcomponent.Factory>() {
          @Override
          public FragmentInjectionModule_ContributesTrackMatchMomentumFragmentInjector
              .TrackMatchMomentumFragmentSubcomponent.Factory
              get() {
            return new TrackMatchMomentumFragmentSubcomponentFactory();
          }
        };
    // Returns the court fragment's factory even though the provider's declared type comes from the
    // ServeAndReturn-named module; the two names must stay in step for the map entry to compile.
    this.trackMatchCourtFragmentSubcomponentFactoryProvider =
        new Provider<
            FragmentInjectionModule_ContributesTrackMatchServeAndReturnFragmentInjector
                .TrackMatchCourtFragmentSubcomponent.Factory>() {
          @Override
          public FragmentInjectionModule_ContributesTrackMatchServeAndReturnFragmentInjector
              .TrackMatchCourtFragmentSubcomponent.Factory
              get() {
            return new TrackMatchCourtFragmentSubcomponentFactory();
          }
        };
    this.trackMatchFinishedFragmentSubcomponentFactoryProvider =
        new Provider<
            FragmentInjectionModule_ContributesTrackMatchFinishedFragmentInjector
                .TrackMatchFinishedFragmentSubcomponent.Factory>() {
          @Override
          public FragmentInjectionModule_ContributesTrackMatchFinishedFragmentInjector
              .TrackMatchFinishedFragmentSubcomponent.Factory
              get() {
            return new TrackMatchFinishedFragmentSubcomponentFactory();
          }
        };
    this.initialScoreFragmentSubcomponentFactoryProvider =
        new Provider<
            FragmentInjectionModule_ContributesInitialScoreFragmentInjector
                .InitialScoreFragmentSubcomponent.Factory>() {
          @Override
          public FragmentInjectionModule_ContributesInitialScoreFragmentInjector
              .InitialScoreFragmentSubcomponent.Factory
              get() {
            return new InitialScoreFragmentSubcomponentFactory();
          }
        };
    this.purchaseFragmentSubcomponentFactoryProvider =
        new Provider<
            FragmentInjectionModule_ContributesPurchaseFragmentInjector
                .PurchaseFragmentSubcomponent.Factory>() {
          @Override
          public FragmentInjectionModule_ContributesPurchaseFragmentInjector
              .PurchaseFragmentSubcomponent.Factory
              get() {
            return new PurchaseFragmentSubcomponentFactory();
          }
        };
    // The wrapper returns the same Application object on every get(); the builder's checks have
    // already ensured it is not null.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // DoubleCheck wraps the factory so the database is built once, on first get(), and then
    // reused. The factory receives applicationProvider as a reference at this moment, so that
    // field must already be set; reversing the two assignments would hand the factory null.
    this.providesDatabaseProvider =
        DoubleCheck.provider(
            BasicModule_ProvidesDatabaseFactory.create(basicModuleParam, applicationProvider));
    // Memoized like the database, but with no inputs, so its position in this block is free.
    this.moshiConverterProvider = DoubleCheck.provider(MoshiConverter_Factory.create());
    // Must be assigned before routerProvider, because the router factory on the next line captures
    // this field's current value.
    this.launcherProvider = DoubleCheck.provider(Launcher_Factory.create());
    // Router construction pulls launcherProvider.get(). So, for example, the first Dashboard
    // injection builds the launcher, then the router, and later router or launcher requests reuse
    // both.
    this.routerProvider = DoubleCheck.provider(Router_Factory.create(launcherProvider));
    // Same ordering need as the database: BasicModule reads applicationProvider, which was
    // assigned above. The prefs manager is also created only on first get().
    this.providesPrefsManagerProvider =
        DoubleCheck.provider(
            BasicModule_ProvidesPrefsManagerFactory.create(basicModuleParam, applicationProvider));
  }

  /**
   * Delegates to injectDaggerInjector. Callers must invoke this before the DaggerInjector is asked
   * to inject any activity or fragment, since that is when it receives its dispatching injector.
   */
  @Override
  public void inject(DaggerInjector daggerInjector) {
    injectDaggerInjector(daggerInjector);
  }

  /**
   * View model accessors return a new object on every call but pass the shared database. Calling
   * splashViewModel twice, for example, yields two view models that hold one database instance.
   */
  @Override
  public SplashViewModel splashViewModel() {
    // The first view model request from any of these accessors is what triggers creation of the
    // database through BasicModule.
    return new SplashViewModel(providesDatabaseProvider.get());
  }

  /**
   * Same shape as splashViewModel: a new instance per call, backed by the memoized database.
   */
  @Override
  public DashboardViewModel dashboardViewModel() {
    return new DashboardViewModel(providesDatabaseProvider.get());
  }

  /**
   * New view model per call, sharing the component's single database.
   */
  @Override
  public TrackingSummaryViewModel trackingSummaryViewModel() {
    return new TrackingSummaryViewModel(providesDatabaseProvider.get());
  }

  /**
   * New view model per call; the database argument is the same memoized instance as everywhere
   * else.
   */
  @Override
  public AddMatchTrackingViewModel addMatchTrackingViewModel() {
    return new AddMatchTrackingViewModel(providesDatabaseProvider.get());
  }

  /**
   * New view model per call over the shared database.
   */
  @Override
  public CreatePlayerViewModel createPlayerViewModel() {
    return new CreatePlayerViewModel(providesDatabaseProvider.get());
  }

  /**
   * New view model per call over the shared database; state held inside the view model is not
   * shared between calls.
   */
  @Override
  public TrackMatchViewModel trackMatchViewModel() {
    return new TrackMatchViewModel(providesDatabaseProvider.get());
  }

  /**
   * Each call creates a new Injector.Provider and fills it through injectProvider, so callers that
   * want one shared provider must keep the returned object themselves.
   */
  @Override
  public Injector.Provider provider() {
    // The factory only constructs the object; all four dependencies arrive afterwards through
    // setters, so the instance is incomplete until injectProvider returns.
    return injectProvider(Injector_Provider_Factory.newInstance());
  }

  /**
   * Sets the DaggerInjector's android injector to a newly built dispatching injector, which then
   * routes each activity or fragment to the factory registered for its class.
   */
  private DaggerInjector injectDaggerInjector(DaggerInjector instance) {
    DaggerInjector_MembersInjector.injectAndroidInjector(
        instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  /**
   * Sets four independent dependencies. Each comes from a memoized provider, so two
   * Injector.Provider objects from this component share the same converter, launcher, router and
   * database. Asking for the router also forces the launcher to exist.
   */
  private Injector.Provider injectProvider(Injector.Provider instance) {
    Injector_Provider_MembersInjector.injectSetJsonParser(instance, moshiConverterProvider.get());
    Injector_Provider_MembersInjector.injectSetLauncher(instance, launcherProvider.get());
    Injector_Provider_MembersInjector.injectSetRouter(instance, routerProvider.get());
    Injector_Provider_MembersInjector.injectSetDatabase(instance, providesDatabaseProvider.get());
    return instance;
  }

  /**
   * Collects the single required input. BasicModule is not settable here, so build() always
   * supplies its own.
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Stays null until application() is called; build() checks this before creating the component.
     */
    private Application application;

    /**
     * Rejects null immediately with a NullPointerException, so the error appears where the bad
     * value is passed rather than later at build().
     */
    @Override
    @SuppressWarnings("Guava")
    public DaggerAppComponent.Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Can be called more than once; each call creates a separate component over the same
     * Application, with separate singletons.
     */
    @Override
    public AppComponent build() {
      // Fails with an IllegalStateException naming Application if application() was never called,
      // so a component is never built without its root input.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // A new BasicModule per build; the module and the Application are then used only inside
      // initialize to create the database and prefs manager factories.
      return new DaggerAppComponent(new BasicModule(), application);
    }
  }

  /**
   * Activity factories are inner classes, not static ones, so the subcomponents they create can
   * read the enclosing component's memoized providers. Each create() produces a new subcomponent.
   */
  private final class DashboardActivitySubcomponentFactory
      implements ActivityInjectionModule_ContributesDashboardActivityInjector
          .DashboardActivitySubcomponent.Factory {
    @Override
    public ActivityInjectionModule_ContributesDashboardActivityInjector.DashboardActivitySubcomponent create(
        DashboardActivity activity) {
      // A null activity fails here with a NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(activity);
      return new DashboardActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same pattern as the Dashboard factory; its subcomponent's inject sets no fields.
   */
  private final class AddMatchTrackingActivitySubcomponentFactory
      implements ActivityInjectionModule_ContributesAddMatchTrackingActivityInjector
          .AddMatchTrackingActivitySubcomponent.Factory {
    @Override
    public ActivityInjectionModule_ContributesAddMatchTrackingActivityInjector.AddMatchTrackingActivitySubcomponent create(
        AddMatchTrackingActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AddMatchTrackingActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same pattern; the subcomponent it returns injects the router.
   */
  private final class TrackMatchActivitySubcomponentFactory
      implements ActivityInjectionModule_ContributesTrackMatchActivityInjector
          .TrackMatchActivitySubcomponent.Factory {
    @Override
    public ActivityInjectionModule_ContributesTrackMatchActivityInjector.TrackMatchActivitySubcomponent create(
        TrackMatchActivity activity) {
      Preconditions.checkNotNull(activity);
      return new TrackMatchActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same pattern; its subcomponent's inject is empty.
   */
  private final class JumpScoreActivitySubcomponentFactory
      implements ActivityInjectionModule_ContributesJumpScoreActivityInjector
          .JumpScoreActivitySubcomponent.Factory {
    @Override
    public ActivityInjectionModule_ContributesJumpScoreActivityInjector.JumpScoreActivitySubcomponent create(
        JumpScoreActivity activity) {
      Preconditions.checkNotNull(activity);
      return new JumpScoreActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same pattern; its subcomponent's inject is empty.
   */
  private final class RallyStatsActivitySubcomponentFactory
      implements ActivityInjectionModule_ContributesRallyStatsActivityInjector
          .RallyStatsActivitySubcomponent.Factory {
    @Override
    public ActivityInjectionModule_ContributesRallyStatsActivityInjector.RallyStatsActivitySubcomponent create(
        RallyStatsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RallyStatsActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same pattern; its subcomponent's inject is empty.
   */
  private final class PurchaseActivitySubcomponentFactory
      implements ActivityInjectionModule_ContributesPurchaseActivityInjector
          .PurchaseActivitySubcomponent.Factory {
    @Override
    public ActivityInjectionModule_ContributesPurchaseActivityInjector.PurchaseActivitySubcomponent create(
        PurchaseActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PurchaseActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Fragment factories repeat the activity pattern: a null check, then a new subcomponent for each
   * fragment dispatched.
   */
  private final class ChoicesListFragmentSubcomponentFactory
      implements FragmentInjectionModule_ContributesChoicesListFragmentInjector
          .ChoicesListFragmentSubcomponent.Factory {
    @Override
    public FragmentInjectionModule_ContributesChoicesListFragmentInjector.ChoicesListFragmentSubcomponent create(
        ChoicesListFragment fragment) {
      // Rejects a null fragment with a NullPointerException before the subcomponent exists.
      Preconditions.checkNotNull(fragment);
      return new ChoicesListFragmentSubcomponentImpl(fragment);
    }
  }

  private final class TrackingSummaryFragmentSubcomponentFactory
      implements FragmentInjectionModule_ContributesTrackingSummaryFragmentInjector
          .TrackingSummaryFragmentSubcomponent.Factory {
    @Override
    public FragmentInjectionModule_ContributesTrackingSummaryFragmentInjector.TrackingSummaryFragmentSubcomponent create(
        TrackingSummaryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TrackingSummaryFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Same pattern; its subcomponent sets both the prefs manager and the router.
   */
  private final class FinishedMatchesListFragmentSubcomponentFactory
      implements FragmentInjectionModule_ContributesFinishedMatchesListFragmentInjector
          .FinishedMatchesListFragmentSubcomponent.Factory {
    @Override
    public FragmentInjectionModule_ContributesFinishedMatchesListFragmentInjector.FinishedMatchesListFragmentSubcomponent create(
        FinishedMatchesListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FinishedMatchesListFragmentSubcomponentImpl(fragment);
    }
  }

  private final class SettingsFragmentSubcomponentFactory
      implements FragmentInjectionModule_ContributesSettingsFragmentInjector
          .SettingsFragmentSubcomponent.Factory {
    @Override
    public FragmentInjectionModule_ContributesSettingsFragmentInjector.SettingsFragmentSubcomponent create(
        SettingsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SettingsFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Same pattern; its subcomponent sets the prefs manager and the database.
   */
  private final class TrackingSettingsFragmentSubcomponentFactory
      implements FragmentInjectionModule_ContributesTrackingSettingsFragmentInjector
          .TrackingSettingsFragmentSubcomponent.Factory {
    @Override
    public FragmentInjectionModule_ContributesTrackingSettingsFragmentInjector.TrackingSettingsFragmentSubcomponent create(
        TrackingSettingsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TrackingSettingsFragmentSubcomponentImpl(fragment);
    }
  }

  private final class AddMatchTrackingFragmentSubcomponentFactory
      implements FragmentInjectionModule_ContributesAddMatchTrackingFragmentInjector
          .AddMatchTrackingFragmentSubcomponent.Factory {
    @Override
    public FragmentInjectionModule_ContributesAddMatchTrackingFragmentInjector.AddMatchTrackingFragmentSubcomponent create(
        AddMatchTrackingFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AddMatchTrackingFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ChooseMatchPlayerFragmentSubcomponentFactory
      implements FragmentInjectionModule_ContributesChooseMatchPlayerFragmentInjector
          .ChooseMatchPlayerFragmentSubcomponent.Factory {
    @Override
    public FragmentInjectionModule_ContributesChooseMatchPlayerFragmentInjector.ChooseMatchPlayerFragmentSubcomponent create(
        ChooseMatchPlayerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ChooseMatchPlayerFragmentSubcomponentImpl(fragment);
    }
  }

  private final class CreatePlayerFragmentSubcomponentFactory
      implements FragmentInjectionModule_ContributesCreatePlayerFragmentInjector
          .CreatePlayerFragmentSubcomponent.Factory {
    @Override
    public FragmentInjectionModule_ContributesCreatePlayerFragmentInjector.CreatePlayerFragmentSubcomponent create(
        CreatePlayerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CreatePlayerFragmentSubcomponentImpl(fragment);
    }
  }

  private final class TrackMatchOverviewFragmentSubcomponentFactory
      implements FragmentInjectionModule_ContributesTrackMatchOverviewFragmentInjector
          .TrackMatchOverviewFragmentSubcomponent.Factory {
    @Override
    public FragmentInjectionModule_ContributesTrackMatchOverviewFragmentInjector.TrackMatchOverviewFragmentSubcomponent create(
        TrackMatchOverviewFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TrackMatchOverviewFragmentSubcomponentImpl(fragment);
    }
  }

  private final class TrackMatchMatchLogFragmentSubcomponentFactory
      implements FragmentInjectionModule_ContributesTrackMatchMatchLogFragmentInjector
          .TrackMatchMatchLogFragmentSubcomponent.Factory {
    @Override
    public FragmentInjectionModule_ContributesTrackMatchMatchLogFragmentInjector.TrackMatchMatchLogFragmentSubcomponent create(
        TrackMatchMatchLogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TrackMatchMatchLogFragmentSubcomponentImpl(fragment);
    }
  }

  private final class TrackMatchMomentumFragmentSubcomponentFactory
      implements FragmentInjectionModule_ContributesTrackMatchMomentumFragmentInjector
          .TrackMatchMomentumFragmentSubcomponent.Factory {
    @Override
    public FragmentInjectionModule_ContributesTrackMatchMomentumFragmentInjector.TrackMatchMomentumFragmentSubcomponent create(
        TrackMatchMomentumFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TrackMatchMomentumFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Implements the ServeAndReturn-named module's factory type but builds the court fragment's
   * subcomponent.
   */
  private final class TrackMatchCourtFragmentSubcomponentFactory
      implements FragmentInjectionModule_ContributesTrackMatchServeAndReturnFragmentInjector
          .TrackMatchCourtFragmentSubcomponent.Factory {
    @Override
    public FragmentInjectionModule_ContributesTrackMatchServeAndReturnFragmentInjector.TrackMatchCourtFragmentSubcomponent create(
        TrackMatchCourtFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TrackMatchCourtFragmentSubcomponentImpl(fragment);
    }
  }

  private final class TrackMatchFinishedFragmentSubcomponentFactory
      implements FragmentInjectionModule_ContributesTrackMatchFinishedFragmentInjector
          .TrackMatchFinishedFragmentSubcomponent.Factory {
    @Override
    public FragmentInjectionModule_ContributesTrackMatchFinishedFragmentInjector.TrackMatchFinishedFragmentSubcomponent create(
        TrackMatchFinishedFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TrackMatchFinishedFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Same pattern; its subcomponent sets the prefs manager and the database.
   */
  private final class InitialScoreFragmentSubcomponentFactory
      implements FragmentInjectionModule_ContributesInitialScoreFragmentInjector
          .InitialScoreFragmentSubcomponent.Factory {
    @Override
    public FragmentInjectionModule_ContributesInitialScoreFragmentInjector.InitialScoreFragmentSubcomponent create(
        InitialScoreFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new InitialScoreFragmentSubcomponentImpl(fragment);
    }
  }

  private final class PurchaseFragmentSubcomponentFactory
      implements FragmentInjectionModule_ContributesPurchaseFragmentInjector
          .PurchaseFragmentSubcomponent.Factory {
    @Override
    public FragmentInjectionModule_ContributesPurchaseFragmentInjector.PurchaseFragmentSubcomponent create(
        PurchaseFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PurchaseFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * The constructor argument is not kept; the activity arrives again in inject, so a subcomponent
   * holds no reference to the activity it was created for.
   */
  private final class DashboardActivitySubcomponentImpl
      implements ActivityInjectionModule_ContributesDashboardActivityInjector
          .DashboardActivitySubcomponent {
    private DashboardActivitySubcomponentImpl(DashboardActivity dashboardActivity) {}

    @Override
    public void inject(DashboardActivity activity) {
      injectDashboardActivity(activity);
    }

    private DashboardActivity injectDashboardActivity(DashboardActivity instance) {
      // The only field set on DashboardActivity is its router. On first use the memoized provider
      // builds the launcher and the router, and later activities reuse them.
      DashboardActivity_MembersInjector.injectSetRouter(
          instance, DaggerAppComponent.this.routerProvider.get());
      return instance;
    }
  }

  /**
   * Its inject method does nothing, but registering the class still gives dispatch a factory for
   * AddMatchTrackingActivity, so injecting one completes without setting any field.
   */
  private final class AddMatchTrackingActivitySubcomponentImpl
      implements ActivityInjectionModule_ContributesAddMatchTrackingActivityInjector
          .AddMatchTrackingActivitySubcomponent {
    private AddMatchTrackingActivitySubcomponentImpl(
        AddMatchTrackingActivity addMatchTrackingActivity) {}

    @Override
    public void inject(AddMatchTrackingActivity activity) {}
  }

  /**
   * Like the Dashboard subcomponent, it sets only the router, and that router is the same instance
   * DashboardActivity receives.
   */
  private final class TrackMatchActivitySubcomponentImpl
      implements ActivityInjectionModule_ContributesTrackMatchActivityInjector
          .TrackMatchActivitySubcomponent {
    private TrackMatchActivitySubcomponentImpl(TrackMatchActivity trackMatchActivity) {}

    @Override
    public void inject(TrackMatchActivity activity) {
      injectTrackMatchActivity(activity);
    }

    private TrackMatchActivity injectTrackMatchActivity(TrackMatchActivity instance) {
      // Uses the TrackMatchActivity-specific setter with the component-wide router, so both
      // activities share one router and one launcher.
      TrackMatchActivity_MembersInjector.injectSetRouter(
          instance, DaggerAppComponent.this.routerProvider.get());
      return instance;
    }
  }

  /**
   * Registered in the dispatch map, with an empty inject: JumpScoreActivity receives no fields.
   */
  private final class JumpScoreActivitySubcomponentImpl
      implements ActivityInjectionModule_ContributesJumpScoreActivityInjector
          .JumpScoreActivitySubcomponent {
    private JumpScoreActivitySubcomponentImpl(JumpScoreActivity jumpScoreActivity) {}

    @Override
    public void inject(JumpScoreActivity activity) {}
  }

  /**
   * Registered in the dispatch map, with an empty inject: RallyStatsActivity receives no fields.
   */
  private final class RallyStatsActivitySubcomponentImpl
      implements ActivityInjectionModule_ContributesRallyStatsActivityInjector
          .RallyStatsActivitySubcomponent {
    private RallyStatsActivitySubcomponentImpl(RallyStatsActivity rallyStatsActivity) {}

    @Override
    public void inject(RallyStatsActivity activity) {}
  }

  /**
   * Registered in the dispatch map, with an empty inject: PurchaseActivity receives no fields.
   */
  private final class PurchaseActivitySubcomponentImpl
      implements ActivityInjectionModule_ContributesPurchaseActivityInjector
          .PurchaseActivitySubcomponent {
    private PurchaseActivitySubcomponentImpl(PurchaseActivity purchaseActivity) {}

    @Override
    public void inject(PurchaseActivity activity) {}
  }

  /**
   * Every fragment subcomponent calls the shared InjectableFragment setter first. For this
   * fragment that is the only field set.
   */
  private final class ChoicesListFragmentSubcomponentImpl
      implements FragmentInjectionModule_ContributesChoicesListFragmentInjector
          .ChoicesListFragmentSubcomponent {
    private ChoicesListFragmentSubcomponentImpl(ChoicesListFragment choicesListFragment) {}

    @Override
    public void inject(ChoicesListFragment fragment) {
      injectChoicesListFragment(fragment);
    }

    private ChoicesListFragment injectChoicesListFragment(ChoicesListFragment instance) {
      // The first fragment injected in a component causes the prefs manager to be built through
      // BasicModule; later fragments get the same object.
      InjectableFragment_MembersInjector.injectSetPrefsManager(
          instance, DaggerAppComponent.this.providesPrefsManagerProvider.get());
      return instance;
    }
  }

  /**
   * Worked trace for dispatching a TrackingSummaryFragment. The map finds its class, the provider
   * returns a new factory, create() checks the fragment and builds this subcomponent, and inject
   * then sets the prefs manager and the router.
   */
  private final class TrackingSummaryFragmentSubcomponentImpl
      implements FragmentInjectionModule_ContributesTrackingSummaryFragmentInjector
          .TrackingSummaryFragmentSubcomponent {
    private TrackingSummaryFragmentSubcomponentImpl(TrackingSummaryFragment trackingSummaryFragment) {}

    @Override
    public void inject(TrackingSummaryFragment fragment) {
      injectTrackingSummaryFragment(fragment);
    }

    private TrackingSummaryFragment injectTrackingSummaryFragment(TrackingSummaryFragment instance) {
      // The base-class field goes in before the subclass-specific router, the same order used by
      // every fragment subcomponent that sets two fields.
      InjectableFragment_MembersInjector.injectSetPrefsManager(
          instance, DaggerAppComponent.this.providesPrefsManagerProvider.get());
      // TrackingSummaryFragment is one of four fragments that also receive the shared router.
      TrackingSummaryFragment_MembersInjector.injectSetRouter(
          instance, DaggerAppComponent.this.routerProvider.get());
      return instance;
    }
  }

  /**
   * Sets the prefs manager, then the router, on the finished-matches list.
   */
  private final class FinishedMatchesListFragmentSubcomponentImpl
      implements FragmentInjectionModule_ContributesFinishedMatchesListFragmentInjector
          .FinishedMatchesListFragmentSubcomponent {
    private FinishedMatchesListFragmentSubcomponentImpl(
        FinishedMatchesListFragment finishedMatchesListFragment) {}

    @Override
    public void inject(FinishedMatchesListFragment fragment) {
      injectFinishedMatchesListFragment(fragment);
    }

    private FinishedMatchesListFragment injectFinishedMatchesListFragment(
        FinishedMatchesListFragment instance) {
      InjectableFragment_MembersInjector.injectSetPrefsManager(
          instance, DaggerAppComponent.this.providesPrefsManagerProvider.get());
      // The same memoized router that the activities and the other router-injected fragments
      // receive.
      FinishedMatchesListFragment_MembersInjector.injectSetRouter(
          instance, DaggerAppComponent.this.routerProvider.get());
      return instance;
    }
  }

  /**
   * Sets the prefs manager, then the router, on the settings fragment.
   */
  private final class SettingsFragmentSubcomponentImpl
      implements FragmentInjectionModule_ContributesSettingsFragmentInjector
          .SettingsFragmentSubcomponent {
    private SettingsFragmentSubcomponentImpl(SettingsFragment settingsFragment) {}

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      InjectableFragment_MembersInjector.injectSetPrefsManager(
          instance, DaggerAppComponent.this.providesPrefsManagerProvider.get());
      SettingsFragment_MembersInjector.injectSetRouter(
          instance, DaggerAppComponent.this.routerProvider.get());
      return instance;
    }
  }

  /**
   * One of two fragments that receive the database instead of the router.
   */
  private final class TrackingSettingsFragmentSubcomponentImpl
      implements FragmentInjectionModule_ContributesTrackingSettingsFragmentInjector
          .TrackingSettingsFragmentSubcomponent {
    private TrackingSettingsFragmentSubcomponentImpl(
        TrackingSettingsFragment trackingSettingsFragment) {}

    @Override
    public void inject(TrackingSettingsFragment fragment) {
      injectTrackingSettingsFragment(fragment);
    }

    private TrackingSettingsFragment injectTrackingSettingsFragment(
        TrackingSettingsFragment instance) {
      InjectableFragment_MembersInjector.injectSetPrefsManager(
          instance, DaggerAppComponent.this.providesPrefsManagerProvider.get());
      // This database is the one the view models and Injector.Provider use, so changes made here
      // are made to the same database they work on.
      TrackingSettingsFragment_MembersInjector.injectSetDatabase(
          instance, DaggerAppComponent.this.providesDatabaseProvider.get());
      return instance;
    }
  }

  /**
   * Sets only the prefs manager; unlike the activity of the same flow, this fragment does receive
   * a field.
   */
  private final class AddMatchTrackingFragmentSubcomponentImpl
      implements FragmentInjectionModule_ContributesAddMatchTrackingFragmentInjector
          .AddMatchTrackingFragmentSubcomponent {
    private AddMatchTrackingFragmentSubcomponentImpl(
        AddMatchTrackingFragment addMatchTrackingFragment) {}

    @Override
    public void inject(AddMatchTrackingFragment fragment) {
      injectAddMatchTrackingFragment(fragment);
    }

    private AddMatchTrackingFragment injectAddMatchTrackingFragment(
        AddMatchTrackingFragment instance) {
      InjectableFragment_MembersInjector.injectSetPrefsManager(
          instance, DaggerAppComponent.this.providesPrefsManagerProvider.get());
      return instance;
    }
  }

  /**
   * Sets only the prefs manager.
   */
  private final class ChooseMatchPlayerFragmentSubcomponentImpl
      implements FragmentInjectionModule_ContributesChooseMatchPlayerFragmentInjector
          .ChooseMatchPlayerFragmentSubcomponent {
    private ChooseMatchPlayerFragmentSubcomponentImpl(
        ChooseMatchPlayerFragment chooseMatchPlayerFragment) {}

    @Override
    public void inject(ChooseMatchPlayerFragment fragment) {
      injectChooseMatchPlayerFragment(fragment);
    }

    private ChooseMatchPlayerFragment injectChooseMatchPlayerFragment(
        ChooseMatchPlayerFragment instance) {
      InjectableFragment_MembersInjector.injectSetPrefsManager(
          instance, DaggerAppComponent.this.providesPrefsManagerProvider.get());
      return instance;
    }
  }

  /**
   * Sets only the prefs manager; the related CreatePlayerViewModel reaches the database separately
   * through createPlayerViewModel().
   */
  private final class CreatePlayerFragmentSubcomponentImpl
      implements FragmentInjectionModule_ContributesCreatePlayerFragmentInjector
          .CreatePlayerFragmentSubcomponent {
    private CreatePlayerFragmentSubcomponentImpl(CreatePlayerFragment createPlayerFragment) {}

    @Override
    public void inject(CreatePlayerFragment fragment) {
      injectCreatePlayerFragment(fragment);
    }

    private CreatePlayerFragment injectCreatePlayerFragment(CreatePlayerFragment instance) {
      InjectableFragment_MembersInjector.injectSetPrefsManager(
          instance, DaggerAppComponent.this.providesPrefsManagerProvider.get());
      return instance;
    }
  }

  /**
   * The only track-match fragment that also receives the router; the other track-match fragments
   * get just the prefs manager.
   */
  private final class TrackMatchOverviewFragmentSubcomponentImpl
      implements FragmentInjectionModule_ContributesTrackMatchOverviewFragmentInjector
          .TrackMatchOverviewFragmentSubcomponent {
    private TrackMatchOverviewFragmentSubcomponentImpl(
        TrackMatchOverviewFragment trackMatchOverviewFragment) {}

    @Override
    public void inject(TrackMatchOverviewFragment fragment) {
      injectTrackMatchOverviewFragment(fragment);
    }

    private TrackMatchOverviewFragment injectTrackMatchOverviewFragment(
        TrackMatchOverviewFragment instance) {
      InjectableFragment_MembersInjector.injectSetPrefsManager(
          instance, DaggerAppComponent.this.providesPrefsManagerProvider.get());
      TrackMatchOverviewFragment_MembersInjector.injectSetRouter(
          instance, DaggerAppComponent.this.routerProvider.get());
      return instance;
    }
  }

  /**
   * Sets only the prefs manager.
   */
  private final class TrackMatchMatchLogFragmentSubcomponentImpl
      implements FragmentInjectionModule_ContributesTrackMatchMatchLogFragmentInjector
          .TrackMatchMatchLogFragmentSubcomponent {
    private TrackMatchMatchLogFragmentSubcomponentImpl(
        TrackMatchMatchLogFragment trackMatchMatchLogFragment) {}

    @Override
    public void inject(TrackMatchMatchLogFragment fragment) {
      injectTrackMatchMatchLogFragment(fragment);
    }

    private TrackMatchMatchLogFragment injectTrackMatchMatchLogFragment(
        TrackMatchMatchLogFragment instance) {
      InjectableFragment_MembersInjector.injectSetPrefsManager(
          instance, DaggerAppComponent.this.providesPrefsManagerProvider.get());
      return instance;
    }
  }

  /**
   * Sets only the prefs manager.
   */
  private final class TrackMatchMomentumFragmentSubcomponentImpl
      implements FragmentInjectionModule_ContributesTrackMatchMomentumFragmentInjector
          .TrackMatchMomentumFragmentSubcomponent {
    private TrackMatchMomentumFragmentSubcomponentImpl(
        TrackMatchMomentumFragment trackMatchMomentumFragment) {}

    @Override
    public void inject(TrackMatchMomentumFragment fragment) {
      injectTrackMatchMomentumFragment(fragment);
    }

    private TrackMatchMomentumFragment injectTrackMatchMomentumFragment(
        TrackMatchMomentumFragment instance) {
      InjectableFragment_MembersInjector.injectSetPrefsManager(
          instance, DaggerAppComponent.this.providesPrefsManagerProvider.get());
      return instance;
    }
  }

  /**
   * Implements the ServeAndReturn-named subcomponent type but injects TrackMatchCourtFragment, and
   * only with the prefs manager.
   */
  private final class TrackMatchCourtFragmentSubcomponentImpl
      implements FragmentInjectionModule_ContributesTrackMatchServeAndReturnFragmentInjector
          .TrackMatchCourtFragmentSubcomponent {
    private TrackMatchCourtFragmentSubcomponentImpl(
        TrackMatchCourtFragment trackMatchCourtFragment) {}

    @Override
    public void inject(TrackMatchCourtFragment fragment) {
      injectTrackMatchCourtFragment(fragment);
    }

    private TrackMatchCourtFragment injectTrackMatchCourtFragment(
        TrackMatchCourtFragment instance) {
      InjectableFragment_MembersInjector.injectSetPrefsManager(
          instance, DaggerAppComponent.this.providesPrefsManagerProvider.get());
      return instance;
    }
  }

  /**
   * Sets only the prefs manager.
   */
  private final class TrackMatchFinishedFragmentSubcomponentImpl
      implements FragmentInjectionModule_ContributesTrackMatchFinishedFragmentInjector
          .TrackMatchFinishedFragmentSubcomponent {
    private TrackMatchFinishedFragmentSubcomponentImpl(
        TrackMatchFinishedFragment trackMatchFinishedFragment) {}

    @Override
    public void inject(TrackMatchFinishedFragment fragment) {
      injectTrackMatchFinishedFragment(fragment);
    }

    private TrackMatchFinishedFragment injectTrackMatchFinishedFragment(
        TrackMatchFinishedFragment instance) {
      InjectableFragment_MembersInjector.injectSetPrefsManager(
          instance, DaggerAppComponent.this.providesPrefsManagerProvider.get());
      return instance;
    }
  }

  /**
   * Sets the prefs manager, then the shared database, like the tracking-settings subcomponent.
   */
  private final class InitialScoreFragmentSubcomponentImpl
      implements FragmentInjectionModule_ContributesInitialScoreFragmentInjector
          .InitialScoreFragmentSubcomponent {
    private InitialScoreFragmentSubcomponentImpl(InitialScoreFragment initialScoreFragment) {}

    @Override
    public void inject(InitialScoreFragment fragment) {
      injectInitialScoreFragment(fragment);
    }

    private InitialScoreFragment injectInitialScoreFragment(InitialScoreFragment instance) {
      InjectableFragment_MembersInjector.injectSetPrefsManager(
          instance, DaggerAppComponent.this.providesPrefsManagerProvider.get());
      // A fragment-specific setter for the database, distinct from the one
      // TrackingSettingsFragment uses, but fed by the same memoized provider.
      InitialScoreFragment_MembersInjector.injectSetDatabase(
          instance, DaggerAppComponent.this.providesDatabaseProvider.get());
      return instance;
    }
  }

  /**
   * The last map entry; it sets only the prefs manager, while the purchase activity itself
   * receives nothing.
   */
  private final class PurchaseFragmentSubcomponentImpl
      implements FragmentInjectionModule_ContributesPurchaseFragmentInjector
          .PurchaseFragmentSubcomponent {
    private PurchaseFragmentSubcomponentImpl(PurchaseFragment purchaseFragment) {}

    @Override
    public void inject(PurchaseFragment fragment) {
      injectPurchaseFragment(fragment);
    }

    private PurchaseFragment injectPurchaseFragment(PurchaseFragment instance) {
      InjectableFragment_MembersInjector.injectSetPrefsManager(
          instance, DaggerAppComponent.this.providesPrefsManagerProvider.get());
      return instance;
    }
  }
}
