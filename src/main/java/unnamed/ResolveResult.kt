package unnamed

/**
 * What a link opened from a video screen leads to (ResolveLinkInteractor.resolve): a video of the
 * portal ([ResolvedVideo]), a playlist of videos ([ResolvedPlaylist]) or any other page
 * ([ResolvedPage]).
 */
sealed class ResolveResult
