package unnamed

class ItemsByKey {

    /**
     * Stays null until assigned inside this class; readers must handle null.
     */
    var items: Map<String, List<Item>>? = null
        private set
}
