package unnamed

/** The place of an ad banner inside an article body; it carries no data of its own. */
class AdsBannerItem : ContentBlock
