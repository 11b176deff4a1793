package unnamed

/** The widget type's layout as the providers and workers read it (WidgetType.getLayoutId()). */
val WidgetType.layoutId: Int get() = getLayoutId()
