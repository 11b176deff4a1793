package unnamed

/** Glide's target that puts a loaded bitmap into a widget's RemoteViews and updates the widget. */
typealias AppWidgetImageTarget = com.bumptech.glide.request.target.AppWidgetTarget
