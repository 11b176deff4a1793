package unnamed

/** DivKit's provider of expression runtimes (DivKit: com.yandex.div.core.expression.ExpressionsRuntimeProvider); no expressions run here. */
class ExpressionsRuntimeProvider
