package unnamed

/** An item of the notifications list. */
typealias Item2 = UserNotification
