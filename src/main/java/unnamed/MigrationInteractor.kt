package unnamed

/** The digest screen's injected name for the migration-count interactor. */
typealias MigrationInteractor = GetMigrationInteractor
