package unnamed

/** A DivKit template of a copy-to-clipboard content (DivKit: DivActionCopyToClipboardContentTemplate); only named. */
interface ContentTemplate : TemplateValue<ContentModel>
