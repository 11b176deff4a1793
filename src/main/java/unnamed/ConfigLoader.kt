package unnamed

class ConfigLoader(private val configRepository: ConfigRepository) {

    fun loadConfig(requestParameter: RequestParameter): Single<Request> {
        // Any repository error is replaced with a HandlingDataException, and the original error is
        // dropped.
        return configRepository.getConfig(requestParameter)
            .onErrorResumeNext(ParseErrorFallback)
    }
}
