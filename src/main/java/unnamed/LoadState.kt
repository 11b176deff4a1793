/*
 * The constructor accepts any mix of the three values. The factories build the common ones: empty
 * sets nothing, data and error set one each, and none of them sets isLoading. from copies a
 * resource's data, error and loading flag unchanged.
 */
package unnamed

/**
 * What a list screen shows: data, an error, or that loading is under way (with or without
 * earlier data).
 */
class LoadState<T>(val data: T?, val error: Throwable?, val isLoading: Boolean) {
    companion object {
        fun <T> empty(): LoadState<T> = LoadState(null, null, false)

        fun <T> data(data: T): LoadState<T> = LoadState(data, null, false)

        fun <T> error(error: Throwable): LoadState<T> = LoadState(null, error, false)

        /** The weather interactor's state of the user's cities, as a list screen reads it. */
        fun from(resource: Resource<CityWeather>): LoadState<List<CityWeather>> =
            LoadState(resource.data(), resource.error(), resource.isLoading())
    }
}
