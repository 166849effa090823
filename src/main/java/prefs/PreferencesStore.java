package prefs;

/**
 * The app's primary preferences store.
 */
public class PreferencesStore {
}
