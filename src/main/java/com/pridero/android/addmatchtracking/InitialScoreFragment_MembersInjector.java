/*
 * Completes an InitialScoreFragment by setting two dependencies in turn. The PrefsManager goes
 * through the shared InjectableFragment helper, and the AppDatabase goes through this class's own
 * injectSetDatabase. Both values come from providers read during injectMembers, not when the
 * injector is built.
 */
package com.pridero.android.addmatchtracking;

import com.pridero.android.core.InjectableFragment_MembersInjector;
import com.pridero.android.persistence.prefs.PrefsManager;
import com.pridero.android.persistence.room.AppDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitialScoreFragment_MembersInjector implements MembersInjector<InitialScoreFragment> {
  private final Provider<PrefsManager> prefsManagerProvider;

  private final Provider<AppDatabase> databaseProvider;

  public InitialScoreFragment_MembersInjector(Provider<PrefsManager> prefsManagerProvider,
      Provider<AppDatabase> databaseProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<InitialScoreFragment> create(
      Provider<PrefsManager> prefsManagerProvider, Provider<AppDatabase> databaseProvider) {
    return new InitialScoreFragment_MembersInjector(prefsManagerProvider, databaseProvider);
  }

  @Override
  public void injectMembers(InitialScoreFragment instance) {
    // The base-class PrefsManager is set before the subclass database, so the fragment's
    // setDatabase runs only once the inherited dependency is in place.
    InjectableFragment_MembersInjector.injectSetPrefsManager(instance, prefsManagerProvider.get());
    injectSetDatabase(instance, databaseProvider.get());
  }

  /**
   * This static helper is public, so other code can set the database on an InitialScoreFragment
   * without going through a provider.
   */
  public static void injectSetDatabase(InitialScoreFragment instance, AppDatabase database) {
    instance.setDatabase(database);
  }
}
