package unnamed

/** What a resolved link opens (DependencyModule2's LinkUseCase is given one). */
interface LinkFacade
