package unnamed

/** What an article asks its screen to show in a dialog: a title and a message (a test's result, ...). */
class DialogData(val title: String, val message: String)
