package unnamed

/** The template of a DivKit fill (see Fill); only named. */
interface FillTemplate : TemplateValue<Fill>
