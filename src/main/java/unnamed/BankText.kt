package unnamed

import ru.fenroria.news.lib.exchange.domain.entity.Bank

/**
 * The bank's name and street as the offer rows show them.
 */
val Bank.name: String get() = bankName

val Bank.address: String get() = street
