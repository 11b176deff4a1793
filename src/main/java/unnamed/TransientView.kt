package unnamed

/** A DivKit view that may be shown only during a transition (DivKit: TransientView); only named. */
interface TransientView
