package unnamed

import io.reactivex.Observable
import io.reactivex.Single

/** The videos a video screen shows (VideoInteractor). */
interface GetVideoBundleInteractor {

    /** The video of the day the digest opened (DigestVideoFragment). */
    fun getVideoBundle(): Single<RubricInfo>

    /** The video tab's strip: the last one the digest loaded, then each new one (VideoFragment). */
    fun loadVideoBatch(): Observable<ItemBatch>
}
