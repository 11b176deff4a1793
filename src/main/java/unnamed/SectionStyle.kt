package unnamed

/** The horizontal rows' name for the ad block settings their ad slots use. */
typealias SectionStyle = AdBlock
