/*
 * Fills in a TrackingSettingsFragment's PrefsManager and AppDatabase. injectMembers sets the
 * PrefsManager first through the shared InjectableFragment_MembersInjector helper and then the
 * database through injectSetDatabase, unlike the sibling fragment injectors, which set a Router
 * second.
 */
package com.pridero.android.dashboard;

import com.pridero.android.core.InjectableFragment_MembersInjector;
import com.pridero.android.persistence.prefs.PrefsManager;
import com.pridero.android.persistence.room.AppDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackingSettingsFragment_MembersInjector implements MembersInjector<TrackingSettingsFragment> {
  private final Provider<PrefsManager> prefsManagerProvider;

  /**
   * Supplies the AppDatabase handed to the fragment's setDatabase, and is queried again on every
   * injectMembers call.
   */
  private final Provider<AppDatabase> databaseProvider;

  public TrackingSettingsFragment_MembersInjector(Provider<PrefsManager> prefsManagerProvider,
      Provider<AppDatabase> databaseProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<TrackingSettingsFragment> create(
      Provider<PrefsManager> prefsManagerProvider, Provider<AppDatabase> databaseProvider) {
    return new TrackingSettingsFragment_MembersInjector(prefsManagerProvider, databaseProvider);
  }

  @Override
  public void injectMembers(TrackingSettingsFragment instance) {
    // The PrefsManager is set through the InjectableFragment-level helper so that all fragment
    // injectors share one mapping for it.
    InjectableFragment_MembersInjector.injectSetPrefsManager(instance, prefsManagerProvider.get());
    injectSetDatabase(instance, databaseProvider.get());
  }

  /**
   * Static so a caller holding a database can set it on an existing fragment without constructing
   * this injector.
   */
  public static void injectSetDatabase(TrackingSettingsFragment instance, AppDatabase database) {
    instance.setDatabase(database);
  }
}
