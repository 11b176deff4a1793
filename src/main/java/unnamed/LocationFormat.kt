package unnamed

/**
 * A place as the info widget shows it: the parts of "city, region" that are not blank, each
 * trimmed and starting with a capital letter ("новосибирск" -> "Новосибирск").
 */
fun String.formatLocation(): String = split(",")
    .map { it.trim() }
    .filter { it.isNotEmpty() }
    .joinToString(", ") { part -> part.replaceFirstChar { it.titlecase() } }
