package unnamed

/** An HTML widget of an article body (a page the details list shows in a web view). */
data class CustomWidgetItem(val source: String) : ContentBlock
