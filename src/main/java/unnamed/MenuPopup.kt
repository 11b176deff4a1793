/*
 * Shows a popup menu anchored just below a parent view, sized from the screen and from whether
 * resources flag a tablet or landscape layout. The companion create picks a MenuType and
 * dimensions. The constructor then inflates the menu layout into a MenuContent and wraps it in a
 * PopupWindow. Callers bind data through attachContainer, then call show or dismiss, and every
 * dismissal notifies MenuContent.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import ru.fenroria.news.lib.news.R

class MenuPopup(
    private val context: Context,
    private val parentView: View,
    private val menuListener: MenuListener?,
    private val width: Int,
    private val height: Int,
    private val menuType: MenuType
) {

    /**
     * Declared before popupWindow because createPopupWindow reads menuContent; property
     * initializers run in order, so swapping them would hit an uninitialized menuContent.
     */
    private val menuContent: MenuContent = createMenuView()
    private val popupWindow: PopupWindow = createPopupWindow()

    private fun createPopupWindow(): PopupWindow {

        val popupWindow =
            PopupWindow(menuContent.contentView(), width, height)

        popupWindow.isOutsideTouchable = true
        // Outside-touchable plus focusable lets taps outside the window dismiss it and gives the
        // popup key input.
        popupWindow.isFocusable = true
        popupWindow.animationStyle = R.style.MenuAnimation
        popupWindow.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        popupWindow.setOnDismissListener { menuContent.onDismiss() }

        return popupWindow
    }

    @SuppressLint("InflateParams")
    private fun createMenuView(): MenuContent {

        val inflater =
            LayoutInflater.from(context)

        val view =
            inflater.inflate(R.layout.view_popup_menu, null)

        return MenuContent(view, menuType, menuListener)
    }

    fun attachContainer(menuContainer: MenuData) {
        menuContent.bind(menuContainer)
    }

    fun dismiss() {
        popupWindow.dismiss()
    }

    fun show() {

        val location = IntArray(2)
        parentView.getLocationOnScreen(location)
        // The top edge is the parent's bottom in screen coordinates. For example, a parent at
        // y=200 with height 56 puts the popup at y=256, flush right because gravity is END and x
        // is 0.
        val top = location[1] + parentView.height

        val gravity = Gravity.END or Gravity.TOP
        val xPos = 0

        popupWindow.showAtLocation(parentView, gravity, xPos, top)
    }

    companion object {

        fun create(
            context: Context,
            parentView: View,
            menuListener: MenuListener?
        ): MenuPopup {

            // Requires context to be an AppCompatActivity, otherwise the cast throws; size
            // receives the display size in pixels.
            val size = Point()

            (context as AppCompatActivity).windowManager.defaultDisplay
                .getSize(size)

            var width = 0
            var height = 0

            val menuType: MenuType =
                resolveMenuType(context)

            when (menuType) {
                MenuType.TWO_COLUMN -> {
                    width = size.x
                    // Phone: full width and 70% of height, so 1080x1920 gives 1080x1344.
                    height = (size.y * 0.7).toInt()
                }
                MenuType.TREE_COLUMN -> {
                    width = size.x -
                            context
                                .resources
                                .getDimensionPixelSize(R.dimen.standard_margin)
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                MenuType.FOUR_COLUMN -> {
                    width = (size.x * 0.85).toInt()
                    height = (size.y * 0.7).toInt()
                }
            }

            return MenuPopup(
                context,
                parentView,
                menuListener,
                width,
                height,
                menuType
            )
        }

        private fun resolveMenuType(context: Context): MenuType {

            val isPhone = !context.resources.getBoolean(R.bool.is_tablet)
            val isLandscape = context.resources.getBoolean(R.bool.is_landscape)

            return when {
                isPhone -> MenuType.TWO_COLUMN
                !isPhone && isLandscape -> MenuType.FOUR_COLUMN
                else -> MenuType.TREE_COLUMN
            }
        }
    }
}
