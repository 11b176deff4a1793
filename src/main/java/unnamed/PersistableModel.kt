package unnamed

/** A plain object the comments storage keeps (a stored user comment). */
interface PersistableModel : io.realm.RealmModel
