package unnamed

/** A feed item that can be kept in a bundle (menu items, hot news). */
interface Serializable2 : java.io.Serializable
