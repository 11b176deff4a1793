package unnamed

/** DivKit's per-card error collectors (DivKit: com.yandex.div.core.view2.errors.ErrorCollectors); none are kept here. */
class ErrorCollectors
