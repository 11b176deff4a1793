package unnamed

/** The article's lead row (LeadDelegateAdapter's name for it): the factory's [LeadBlock]. */
typealias LeadItem = LeadBlock
