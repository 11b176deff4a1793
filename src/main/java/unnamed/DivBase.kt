package unnamed

/** The common base of DivKit's div entities (DivKit: com.yandex.div2.DivBase); DivBindable only names it. */
interface DivBase
