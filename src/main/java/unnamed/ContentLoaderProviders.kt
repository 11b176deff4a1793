/*
 * Forwards to provideContentLoader in ProfileModule, passing the observable state on unchanged.
 */
package unnamed

/** The profile component's factory of the notifications loader (ProfileModule). */
object ContentLoaderProviders {

    @JvmStatic
    fun provide(module: ProfileModule, state: ObservableState): ContentLoader = module.provideContentLoader(state)
}
