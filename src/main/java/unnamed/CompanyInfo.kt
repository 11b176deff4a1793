package unnamed

/** The company's data as the about screens' views name it. */
typealias CompanyInfo = CompanyData
