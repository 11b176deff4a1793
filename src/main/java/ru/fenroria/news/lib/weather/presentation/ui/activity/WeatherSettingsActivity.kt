/*
 * Shows the weather city list in a container layout whose window background is transparent. On
 * tablets the window is sized as a fixed dialog, capped to fit the screen height. Callers build
 * the launching intent with createIntent. Its flag is passed to CityListFragment to say whether
 * the city is being chosen for a widget.
 */
package ru.fenroria.news.lib.weather.presentation.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import ru.fenroria.news.lib.weather.R
import ru.fenroria.news.lib.weather.presentation.ui.fragment.CityListFragment
import unnamed.DisplayUtils
import androidx.core.content.ContextCompat

/**
 * Activity hosting the city list fragment of the weather settings.
 */
class WeatherSettingsActivity : AppCompatActivity() {
	
	private var contentFragment: Fragment? = null
	private var isTablet : Boolean = false
	
	private fun showCityList() {
		// Reuses the fragment that the fragment manager restored after recreation, and creates a
		// new one only when the container is empty.
		contentFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
		if (contentFragment == null) {
			// A missing intent, extras or flag all default to false.
			contentFragment = CityListFragment.Factory.newInstance(intent?.extras?.getBoolean(EXTRA_IS_FOR_WIDGET)?: false)
		}
		supportFragmentManager.beginTransaction().replace(R.id.fragment_container, contentFragment!!).commit()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_container)
		
		val window = this@WeatherSettingsActivity.window
		val c = ContextCompat.getColor(this, android.R.color.transparent)
		window.decorView.setBackgroundColor(c)
		
		showCityList()
	}
	
	/**
	 * Overridden so that every layout set on this activity gets the tablet window sizing; isTablet
	 * comes from a qualified boolean resource.
	 */
	override fun setContentView(layoutResID: Int) {
		super.setContentView(layoutResID)
		isTablet = resources.getBoolean(R.bool.is_tablet)
		if (isTablet) {
			val width = resources.getDimensionPixelSize(R.dimen.tablet_city_dialog_width)
			val height = resources.getDimensionPixelSize(R.dimen.tablet_city_dialog_height)
			// Keep the dialog within the screen height minus margins
			val maxHeight = DisplayUtils.getScreenSize(this).y - resources.getDimensionPixelOffset(R.dimen.standard_margin) * 4
			window.setLayout(width, Math.min(height, maxHeight))
		}
	}
	
	companion object IntentFactory {
		/**
		 * Extra parameter that indicates, whether this activity is called to show list of cities for setting new city to a widget.
		 */
		const val EXTRA_IS_FOR_WIDGET = "extra_is_for_widget"
		
		/**
		 * isForWidget is always written into the intent, so the extra is present even when it is
		 * false.
		 */
		fun createIntent(context: Context, isForWidget: Boolean = false): Intent {
			val intent = Intent(context, WeatherSettingsActivity::class.java)
			intent.putExtra(EXTRA_IS_FOR_WIDGET, isForWidget)
			return intent
		}
	}
}
