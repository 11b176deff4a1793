/*
 * Picks a focus or blur border for a view, applies it, and keeps a FocusChangeListener on the view
 * that re-applies borders and dispatches actions through ActionBinder when focus changes.
 * bindFocus and bindFocusActions each replace the listener with a new one. Each copies the other
 * half (actions or borders) from the old listener, so the two calls can run in either order
 * without losing what the other set. The listener is removed once neither borders nor actions
 * remain.
 */
package unnamed

import android.view.View
import com.yandex.div.R
import com.yandex.div.core.view2.a

open class FocusBinder(private val actionBinder: ActionBinder) {

    open fun bindFocus(view: View, context: a, focusBorder: Border?, blurBorder: Border?) {
        // The focus border wins only when it is non-empty and the view is focused right now;
        // otherwise the blur border is used, which may be null.
        val border = if (focusBorder != null && !DivViewUtils.isBorderEmpty(focusBorder) && view.isFocused()) {
            focusBorder
        } else {
            blurBorder
        }
        applyBorderOrShadow(view, context, border)

        val existingListener = view.getOnFocusChangeListener()
        val listener = existingListener as? FocusChangeListener
        // With no listener yet and an empty focus border there is nothing to react to, so no
        // listener is attached.
        if (listener == null) {
            val hasFocusProperties = !DivViewUtils.isBorderEmpty(focusBorder)
            if (!hasFocusProperties) return
        } else if (listener.getFocusActions() == null && listener.getBlurActions() == null && DivViewUtils.isBorderEmpty(focusBorder)) {
            view.setOnFocusChangeListener(null)
            return
        }

        val newListener = FocusChangeListener(context)
        newListener.setBorders(focusBorder, blurBorder)
        if (listener != null) {
            // Actions bound earlier by bindFocusActions are carried over so a border rebind keeps
            // them.
            newListener.setActions(listener.getFocusActions(), listener.getBlurActions())
        }
        view.setOnFocusChangeListener(newListener)
    }

    open fun bindFocusActions(target: View, context: a, focusActions: List<Action?>?, blurActions: List<Action?>?) {
        val listener = target.getOnFocusChangeListener() as? FocusChangeListener
        if (listener == null && CollectionUtils.allNullOrEmpty(focusActions, blurActions)) return

        // Here the listener is dropped only if its focus border is null, not merely empty, and no
        // actions are given.
        if (listener != null && listener.getFocusBorder() == null && CollectionUtils.allNullOrEmpty(focusActions, blurActions)) {
            target.setOnFocusChangeListener(null)
            return
        }

        val newListener = FocusChangeListener(context)
        // Borders set earlier by bindFocus are carried over so an actions rebind keeps them.
        listener?.let {
            newListener.setBorders(it.getFocusBorder(), it.getBlurBorder())
        }
        newListener.setActions(focusActions, blurActions)
        target.setOnFocusChangeListener(newListener)
    }

    private fun applyBorderOrShadow(target: View, context: a, border: Border?) {
        if (target is BorderView) {
            target.setBorder(context, border, target)
        } else {
            // Elevation is used as the shadow only when the border is non-empty, hasShadow
            // evaluates true and no explicit shadow is set; any other case clears the elevation to
            // 0.
            val hasBorder = border != null && !DivViewUtils.isBorderEmpty(border) && border.hasShadow.evaluate(context.b()) && border.shadow == null
            target.setElevation(if (hasBorder) target.getResources().getDimension(R.dimen.div_shadow_elevation) else 0f)
        }
    }

    private inner class FocusChangeListener(private val context: a) : View.OnFocusChangeListener {

        private var focusBorder: Border? = null
        private var blurBorder: Border? = null
        private var focusActions: List<Action?>? = null
        private var blurActions: List<Action?>? = null

        fun getFocusActions(): List<Action?>? = focusActions
        fun getBlurActions(): List<Action?>? = blurActions
        fun getFocusBorder(): Border? = focusBorder
        fun getBlurBorder(): Border? = blurBorder

        fun setActions(focusActions: List<Action?>?, blurActions: List<Action?>?) {
            this.focusActions = focusActions
            this.blurActions = blurActions
        }

        fun setBorders(focusBorder: Border?, blurBorder: Border?) {
            this.focusBorder = focusBorder
            this.blurBorder = blurBorder
        }

        /**
         * On focus the focus border is applied and focus actions run with source "focus", then it
         * returns so the blur path is skipped.
         */
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            if (hasFocus) {
                applyBorderToView(view, focusBorder)
                focusActions?.let { dispatchActions(it, view, "focus") }
                return
            }
            // The blur border is only restored when a focus border was set
            if (focusBorder != null) {
                applyBorderToView(view, blurBorder)
            }
            // Blur actions run whether or not a border was restored.
            blurActions?.let { dispatchActions(it, view, "blur") }
        }

        private fun applyBorderToView(target: View, border: Border?) {
            applyBorderOrShadow(target, context, border)
        }

        private fun dispatchActions(actions: List<Action?>, target: View, source: String) {
            actionBinder.handleActions(context, target, actions, source)
        }
    }
}
