/*
 * In-memory stand-in of the Realm API (io.realm), not Realm's code: the marker interface of stored
 * objects. The stand-in keeps such objects in memory and reads their fields by reflection.
 */
package io.realm;

public interface RealmModel {
}
