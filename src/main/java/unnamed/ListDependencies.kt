package unnamed

import android.content.Context
import com.bumptech.glide.RequestManager
import ru.fenroria.news.lib.core.ads.AdsManager

/** What a news list's adapter is built from: the row callbacks, paging, read marks, the list's filters, ads, images. */
class ListDependencies(
    val callback: ListCallback,
    val loadMoreCallback: () -> Unit,
    val colorizer: TextColorizer,
    val listParams: NewsListQuery?,
    val adsManager: AdsManager?,
    val requestManager: RequestManager?,
    val pageLimit: Int,
    val component: AppComponent?,
    val context: Context?,
    val isCompact: Boolean
)
