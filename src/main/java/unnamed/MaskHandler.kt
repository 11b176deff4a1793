/*
 * Holds the current mask data, which only subclasses may replace, and leaves error handling
 * abstract.
 */
package unnamed

/**
 * The mask of a DivKit text input (DivKit: com.yandex.div.core.util.mask.BaseInputMask), as ErrorAwareMaskData
 * extends it: it holds the mask data (the pattern, what each pattern character stands for, whether the pattern
 * shows before it is filled) and reports what it could not apply to the subclass. Applying the mask to the text is
 * DivKit's input view's work, which is not here.
 */
abstract class MaskHandler(initialMaskData: MaskData) {
    /** One pattern character and the characters it takes (DivKit: BaseInputMask.MaskKey). */
    class MaskKey(val key: Char, val filter: String?, val placeholder: Char)

    /** DivKit: BaseInputMask.MaskData. */
    class MaskData(val pattern: String, val decoding: List<MaskKey>, val alwaysVisible: Boolean)

    /**
     * Starts as the constructor's data; the protected setter lets only subclasses swap it.
     */
    var maskData: MaskData = initialMaskData
        protected set

    /**
     * Subclasses decide what happens to an exception raised while the mask could not be applied.
     */
    abstract fun reportError(exception: Exception)
}
