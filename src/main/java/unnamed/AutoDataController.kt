package unnamed

/** The auto section's data as the digest's rows ask for it (DependencyModule2's provideAutoDataUseCase). */
interface AutoDataController
