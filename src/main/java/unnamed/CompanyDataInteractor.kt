package unnamed

/** The about screens' company data interactor (the profile component's analytics slot carries it). */
class CompanyDataInteractor(interactor: ProfileInteractor) : GetCompanyDataInteractor(interactor), AnalyticsTracker
