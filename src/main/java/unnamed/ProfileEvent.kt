package unnamed

/** Posted on the EventBus when the user's comments changed (an answer was sent): the user's access data. */
class ProfileEvent(val user: AccessData)
