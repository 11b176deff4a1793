package unnamed

/** What a DivKit histogram reporter reports under (DivKit: histogram reporting configuration): its name. */
class ReporterConfig(@JvmField val name: String)
