package unnamed

/** What the profile component's Snapshotable reads from the server: the company's data. */
typealias Snapshot = CompanyData
