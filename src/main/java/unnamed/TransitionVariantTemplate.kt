package unnamed

/** The change transition a DivKit transition template resolves to (DivKit: com.yandex.div2.DivChangeTransition); only named. */
interface TransitionVariantTemplate : JsonEncodable
