/*
 * As a Java getter, getRealm also reads from Kotlin as a property, and an implementation has only
 * this one method to supply.
 */
package unnamed;

import io.realm.Realm;

/**
 * The app's holder of an open Realm: each call may open a new instance, which the caller closes.
 * Declared in Java so that Kotlin callers can write both {@code getRealm()} and {@code .realm}.
 * RealmProvider extends it; the news, profile and weather-settings stores take it under this name.
 */
public interface RealmWrapper {
    Realm getRealm();
}
