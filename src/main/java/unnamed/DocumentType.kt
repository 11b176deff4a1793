/*
 * Maps a server document type to a kind with its row icon, matching on the lower-cased first three
 * letters of the type.
 */
package unnamed

import androidx.annotation.DrawableRes
import ru.fenroria.news.lib.news.R

/** The kind of an attached document, by the type the server gives it, with its row icon. */
enum class DocumentType(val value: String, @DrawableRes val iconRes: Int) {
    PDF("pdf", R.drawable.ic_document_pdf),
    DOC("doc", R.drawable.ic_document_doc),
    XLS("xls", R.drawable.ic_document_xls),
    OTHER("", R.drawable.ic_document_other);

    companion object {
        /** "pdf", "PDF", "docx" ... each by its first three letters; anything else is OTHER. */
        fun fromValue(type: String): DocumentType {
            val key = type.lowercase().take(3)
            // OTHER is left out of the search and only ever returned as the fallback. For example,
            // "DOCX" gives key "doc" and so DOC, "xlsx" gives XLS, and "pd" matches nothing and
            // gives OTHER.
            return values().firstOrNull { it != OTHER && it.value == key } ?: OTHER
        }
    }
}
