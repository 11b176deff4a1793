package ru.fenroria.news.lib.core.ads

/**
 * The feeds' name for the native ads pool: one is made per feed delegate on the application
 * context and handed on as an AdsStorage.
 */
typealias AdManager = AdsStorageImpl
