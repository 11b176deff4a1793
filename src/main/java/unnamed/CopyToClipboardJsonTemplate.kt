package unnamed

import com.yandex.div.internal.template.Field

/** The template of DivKit's copy-to-clipboard action (DivKit: DivActionCopyToClipboardTemplate): what it copies. */
class CopyToClipboardJsonTemplate(@JvmField val content: Field<ContentTemplate>)
