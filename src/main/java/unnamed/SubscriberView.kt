package unnamed

/** A DivKit view that holds expression subscriptions (DivKit: ExpressionSubscriber); only named. */
interface SubscriberView
