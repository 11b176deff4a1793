package unnamed

/** Where a link met in the app leads: a news page of the app (DetailsResolvedLink) or a web page (WebUrl). */
interface ResolvedLink
