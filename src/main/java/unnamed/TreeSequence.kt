/*
 * Walks a DivBlock tree depth-first as a lazy iterable, yielding each group before its children. A
 * stack of frames drives the walk: a group frame yields itself, then its children, then runs the
 * function after the last child. A group failing the predicate is skipped with its whole subtree.
 * maxDepth caps how many frames may stack.
 */
package unnamed

class TreeSequence private constructor(
    private val root: DivBlock,
    private val resolver: Resolver,
    private val predicate: ((DivBlock) -> Boolean)?,
    private val function: ((DivBlock) -> Unit)?,
    private val maxDepth: Int,
) : ItemIterable<TreeItem> {

    /**
     * Public entry: no predicate, no function, unlimited depth.
     */
    constructor(root: DivBlock, resolver: Resolver) : this(
        root,
        resolver,
        null,
        null,
        Int.MAX_VALUE,
    )

    /**
     * Returns a copy that keeps the other settings; the receiver is unchanged.
     */
    fun withPredicate(predicate: (DivBlock) -> Boolean): TreeSequence {
        return TreeSequence(
            root,
            resolver,
            predicate,
            function,
            maxDepth,
        )
    }

    fun withFunction(function: (DivBlock) -> Unit): TreeSequence {
        return TreeSequence(
            root,
            resolver,
            predicate,
            function,
            maxDepth,
        )
    }

    /**
     * Each call starts a fresh walk from the root using this sequence's settings.
     */
    override fun iterator(): Iterator<TreeItem> {
        return TreeIterator(root, resolver)
    }

    private interface Frame {
        val item: TreeItem
        fun next(): TreeItem?
    }

    private class GroupFrame(
        override val item: TreeItem,
        private val predicate: ((DivBlock) -> Boolean)?,
        private val function: ((DivBlock) -> Unit)?,
    ) : Frame {
        private var started = false
        private var children: List<TreeItem>? = null
        private var index = 0

        override fun next(): TreeItem? {
            if (!started) {
                // A rejected group yields nothing, its children are never fetched and the function
                // is not called for it.
                if (predicate?.invoke(item.block) == false) {
                    return null
                }

                started = true
                return item
            }

            // Children are fetched once and cached.
            val items = children ?: item.block.childItems(item.resolver).also { children = it }

            return if (index < items.size) {
                items[index++]
            } else {
                // Runs after every child has been handed out, as a post-order hook.
                function?.invoke(item.block)
                null
            }
        }
    }

    private class LeafFrame(override val item: TreeItem) : Frame {
        private var visited = false

        override fun next(): TreeItem? {
            return if (visited) {
                null
            } else {
                visited = true
                item
            }
        }
    }

    private inner class TreeIterator(
        private val root: DivBlock,
        private val resolver: Resolver,
    ) : ComputingIterator<TreeItem>() {

        private val frames = ArrayDeque<Frame>().apply {
            addLast(rootItem(root, resolver).frame())
        }

        override fun computeNext() {
            // An empty frame stack ends the iteration.
            val item = nextItem() ?: return done()
            setNext(item)
        }

        private fun nextItem(): TreeItem? {
            val topFrame = frames.lastOrNull() ?: return null
            val child = topFrame.next()

            return when {
                child == null -> {
                    frames.removeLast()
                    nextItem()
                }
                // Returned as-is are a group's self-yield, non-group children, and any child once
                // the stack is full. With maxDepth 2, grandchildren of the root are returned
                // without frames, so predicate and function never run for them.
                child === topFrame.item || child.block.isNotGroupType || frames.size >= maxDepth -> {
                    child
                }
                else -> {
                    // The new frame's first next() applies the predicate and yields the group
                    // itself.
                    frames.addLast(child.frame())
                    nextItem()
                }
            }
        }

        private fun TreeItem.frame(): Frame {
            return if (block.isGroupType)
                GroupFrame(this, predicate, function)
            else
                LeafFrame(this)
        }
    }
}
