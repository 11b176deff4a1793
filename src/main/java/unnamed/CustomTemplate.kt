package unnamed

/** A named DivKit template of type T that the JSON refers to by its type (DivKit: a template from the TemplateProvider). */
interface CustomTemplate<T> : TemplateValue<T>
