/*
 * Each constant holds the column count the menu grid is built with.
 */
package unnamed

/** How the news menu popup lays out its rubrics: two columns on phones, three or four on tablets. */
enum class MenuType(val columns: Int) {
    TWO_COLUMN(2),
    TREE_COLUMN(3),
    FOUR_COLUMN(4)
}
