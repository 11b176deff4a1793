package unnamed

/** The base of a pager's page sizes that align the page in the pager's width (DivKit's aligned page-size providers). */
abstract class SizeAlignedBase(
    protected val totalSize: Int,
    protected val paddings: Paddings,
    protected val alignment: PageLayout.Alignment,
)
