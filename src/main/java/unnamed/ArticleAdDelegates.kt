package unnamed

import android.content.Context
import ru.fenroria.news.lib.core.ads.AdsStorage

/*
 * The ad places of FeedAdapter2 (AdsConfig's top, middle, bottom, side, slider, page and text-ad
 * places). The article's list holds no row of a place (its ad slots among the blocks, AdItem and
 * AdsBannerItem, take no space: EmptyDelegate), so each place claims no row and loads no ad.
 */

class AdsNativeDelegate(adsStorage: AdsStorage, adBlock: AdBlock, isPremium: Boolean) : NoRowDelegate()

class AdsMiddleNativeDelegate(adsStorage: AdsStorage, adBlock: AdBlock, isPremium: Boolean) : NoRowDelegate()

class AdsBottomNativeDelegate(adsStorage: AdsStorage, adBlock: AdBlock, isPremium: Boolean) : NoRowDelegate()

class AdsSideNativeDelegate(adsStorage: AdsStorage, adBlock: AdBlock, isPremium: Boolean) : NoRowDelegate()

class AdsSliderDelegate(controller: SliderAdListener, adBlock: AdBlock) : NoRowDelegate()

class AdsPageDelegate(adBlock: AdBlock) : NoRowDelegate()

class AdsBlockIdDelegate(blockId: String, context: Context) : NoRowDelegate()
