/*
 * Hosts the filter screen in a single container and passes the filter's result on when the user
 * backs out. onCreate sets the layout and places the fragment. onBackPressed runs the default back
 * handling, applies a slide-down exit animation and then asks the fragment's presenter to publish
 * the filter event.
 */
package ru.fenroria.news.lib.exchange.presentation.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import ru.fenroria.news.lib.exchange.R
import ru.fenroria.news.lib.exchange.presentation.ui.fragment.FilterFragment

class FilterActivity : AppCompatActivity() {

    private var fragment: Fragment? = null

    private fun setupFragment() {
        val fm = supportFragmentManager
        // After recreation the fragment manager already holds the fragment, so the existing one is
        // reused instead of a second FilterFragment being created.
        val fragment = fm.findFragmentById(R.id.fragment_container) ?: FilterFragment.create()
        fm.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
        this.fragment = fragment
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(0, R.anim.slide_to_bottom)
        // The system back and the toolbar's close both end here: the filter's change is published.
        (fragment as? FilterFragment)?.presenter?.postFilterEvent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        setupFragment()
    }

    companion object {

        fun newIntent(context: Context): Intent {
            val intent = Intent(context, FilterActivity::class.java)
            return intent
        }
    }
}
