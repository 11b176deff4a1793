/*
 * Keeps a non-empty video list, with its start index clamped into range.
 */
package unnamed

import io.reactivex.Single

/** Keeps the opened video(s) for DigestVideoFragment; an empty list is not kept. */
class SetVideoBundleInteractor(private val mediaRepository: MediaRepository) : SetVideoBundle {
    override fun execute(params: VideoBundleParams): Single<Boolean> = Single.fromCallable {
        // This check must come first, because for an empty list coerceIn(0, -1) would throw
        // IllegalArgumentException.
        if (params.items.isEmpty()) return@fromCallable false
        // With 3 items, a startIndex of 5 becomes 2 and a startIndex of -1 becomes 0.
        mediaRepository.saveVideoBundle(RubricInfo(params.items, params.startIndex.coerceIn(0, params.items.size - 1)))
        true
    }
}
