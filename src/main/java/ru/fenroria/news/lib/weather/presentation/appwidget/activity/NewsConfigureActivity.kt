/*
 * Base screen for configuring a newly placed news widget. onCreate injects dependencies, reads the
 * widget id from the launching intent and sets a canceled result before doing anything else, so
 * leaving early leaves the widget unconfigured. Subclasses choose the configuration screen, and
 * the router opens it in the configFragment container. When the fragment reports that it is
 * finished, the same result intent is returned with RESULT_OK.
 */
package ru.fenroria.news.lib.weather.presentation.appwidget.activity

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import javax.inject.Inject
import ru.fenroria.news.lib.weather.R
import ru.fenroria.news.lib.weather.presentation.appwidget.fragment.NewsConfigureWidgetFragment
import com.github.terrakok.cicerone.androidx.AppNavigator as FragmentNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import unnamed.Router
import unnamed.PreferencesFacade
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.NavigatorHolder as ViewBinder
import unnamed.attach
import unnamed.detach
import unnamed.WidgetComponentProvider

abstract class NewsConfigureActivity : AppCompatActivity(),
        NewsConfigureWidgetFragment.ConfigurationListener {

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var navigatorHolder: ViewBinder

    @Inject
    lateinit var preferencesFacade: PreferencesFacade

    private var widgetID = 0
    private val resultValue = Intent()

    /**
     * The navigator is built on its first attach and reused on every resume after that. Each
     * fragment transition fades.
     */
    private val navigator by lazy {
        object : FragmentNavigator(this, R.id.configFragment, supportFragmentManager) {
            override fun setupFragmentTransaction(screen: FragmentScreen, fragmentTransaction: FragmentTransaction, currentFragment: Fragment?, nextFragment: Fragment) {
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            }
        }
    }

    abstract fun getWidgetConfigScreen(widgetId: Int): Screen

    private fun showFragment() {
        // Navigation is skipped when a fragment already sits in the container, for example one
        // restored after recreation, so the screen is not added twice.
        if (supportFragmentManager.findFragmentById(R.id.configFragment) != null) return
        router.navigateTo(getWidgetConfigScreen(widgetID))
    }

    override fun onConfigFinished() {
        setResult(RESULT_OK, resultValue)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WidgetComponentProvider.get(this).inject(this)
        val intent = intent
        val extras = intent.extras
        // Missing extras and a missing key both fall back to INVALID_APPWIDGET_ID.
        widgetID = extras?.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
        ) ?: AppWidgetManager.INVALID_APPWIDGET_ID
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetID)
        // Setting RESULT_CANCELED first means a back press or an early finish reports cancellation
        // for this widget id.
        setResult(Activity.RESULT_CANCELED, resultValue)
        if (widgetID == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }
        setContentView(R.layout.activity_widget_config)
        window.decorView.setBackgroundColor(ContextCompat.getColor(this, R.color.background_light))
        showFragment()
    }

    override fun onPause() {
        try {
            navigatorHolder.detach()
        } catch (e: Exception) {
        }
        super.onPause()
    }

    override fun onResumeFragments() {
        try {
            super.onResumeFragments()
            // The navigator is attached after fragments resume and detached in onPause, so each
            // attach is paired with a detach.
            navigatorHolder.attach(navigator)
        } catch (e: Exception) {
        }
    }
}
