package unnamed

/** A web page to open: its address and the title to show for it. */
class WebPageParams(val link: String, val title: String)
