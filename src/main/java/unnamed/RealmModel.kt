package unnamed

/** The marker interface of stored objects, named without its package by the comments models. */
typealias RealmModel = io.realm.RealmModel
