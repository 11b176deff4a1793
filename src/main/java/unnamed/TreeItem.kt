package unnamed

/** One div of a walked layout tree with the resolver its expressions are read with (TreeSequence's element). */
class TreeItem(@JvmField val block: DivBlock, @JvmField val resolver: Resolver)

/** The walk's first element: the root div under the caller's resolver. */
fun rootItem(root: DivBlock, resolver: Resolver): TreeItem = TreeItem(root, resolver)

/** A group's children, each under the group's resolver; a leaf has none. */
fun DivBlock.childItems(resolver: Resolver): List<TreeItem> = children.orEmpty().map { TreeItem(it, resolver) }
