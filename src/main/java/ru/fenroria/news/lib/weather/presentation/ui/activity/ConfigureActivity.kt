/*
 * Runs the setup screen that the launcher opens when a home-screen widget is added. onCreate reads
 * the widget id from the launching intent and sets a canceled result carrying that id. If the id
 * is missing, it finishes at once; otherwise it asks the Router for the screen that the subclass
 * supplies. The Cicerone navigator is attached in onResumeFragments and removed in onPause. It
 * places that fragment in configFragment with a fade. The fragment calls onConfigFinished, which
 * switches the result to OK.
 */
package ru.fenroria.news.lib.weather.presentation.ui.activity

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject
import ru.fenroria.news.lib.weather.R
import ru.fenroria.news.lib.weather.presentation.ui.fragment.ConfigureWidgetFragment
import unnamed.WeatherComponentProvider
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import androidx.core.content.ContextCompat
import com.github.terrakok.cicerone.androidx.FragmentScreen

abstract class ConfigureActivity : AppCompatActivity(), ConfigureWidgetFragment.FinishListener {

    @Inject
    lateinit var router: Router
    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    /**
     * The same Intent backs both the canceled and the OK result, so each result carries the widget
     * id.
     */
    private val resultIntent = Intent()
    private var widgetId: Int = 0

    /**
     * Built on first access in onResumeFragments, after the activity and its fragment manager
     * exist.
     */
    private val navigatorLazy: Lazy<FadeFragmentNavigator> = lazy {
        FadeFragmentNavigator(this, R.id.configFragment, supportFragmentManager)
    }
    private val navigator: Navigator
        get() = navigatorLazy.value

    abstract fun getWidgetConfigScreen(widgetId: Int): FragmentScreen

    private fun showFragment() {
        // After recreation the fragment manager has already restored the fragment, so navigating
        // again would stack a second copy.
        if (supportFragmentManager.findFragmentById(R.id.configFragment) != null) return

        router.navigateTo(getWidgetConfigScreen(widgetId))
    }

    override fun onConfigFinished() {
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before showFragment, because it fills router and navigatorHolder.
        WeatherComponentProvider.getComponent(this)!!.inject(this)
        widgetId = intent.getExtras()?.getInt(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID) ?: AppWidgetManager.INVALID_APPWIDGET_ID
        resultIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        // Setting the canceled result before any exit means that leaving early, through back or an
        // invalid id, makes the host drop the widget.
        setResult(Activity.RESULT_CANCELED, resultIntent)
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }
        setContentView(R.layout.activity_widget_config)
        window.decorView.setBackgroundColor(ContextCompat.getColor(
            this@ConfigureActivity,
            R.color.background_light
        ))

        showFragment()
    }

    override fun onPause() {
        try {
            navigatorHolder.removeNavigator()
        } catch (e: Exception) {
        }
        super.onPause()
    }

    override fun onResumeFragments() {
        try {
            super.onResumeFragments()
            navigatorHolder.setNavigator(navigator)
        } catch (e: Exception) {
        }
    }
}
