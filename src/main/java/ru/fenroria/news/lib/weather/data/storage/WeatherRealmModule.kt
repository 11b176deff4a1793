/*
 * Realm library module that takes in every Realm class of this library.
 */
package ru.fenroria.news.lib.weather.data.storage

import io.realm.annotations.RealmModule

@RealmModule(allClasses = true, library = true)
internal class WeatherRealmModule
