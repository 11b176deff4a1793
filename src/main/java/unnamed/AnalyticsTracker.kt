package unnamed

/**
 * What a profile screen reports its use through. The screens keep it; the about screens' one is
 * their company data interactor (ProfileModule.provideAnalytics).
 */
interface AnalyticsTracker
