package unnamed

/**
 * DivKit's tabs (com.yandex.div2.DivTabs); only its item is here, as TitleBlockJsonParser reads and writes it (it
 * names DivTabs TitleBlock, through an import, and the item TitleBlockValue).
 */
class DivTabs {
    /** One tab: its content div, its title, and the action a tap on the title runs. */
    class TitleBlockValue(
        @JvmField val div: DivEntity,
        @JvmField val title: Expression<String>,
        @JvmField val titleClickAction: Action2?,
    )
}
