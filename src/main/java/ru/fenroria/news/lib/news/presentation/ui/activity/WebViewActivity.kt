/*
 * Hosts an IframeVideoFragment for a URL passed in through createIntent; onCreate reads the URL
 * first, and setupFragment then attaches the fragment to the container.
 */
package ru.fenroria.news.lib.news.presentation.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import ru.fenroria.news.lib.news.R
import ru.fenroria.news.lib.news.presentation.ui.fragment.IframeVideoFragment

class WebViewActivity : AppCompatActivity() {
    private var fragment: Fragment? = null
    private var url: String = ""

    /**
     * Reuses a fragment already in the container, such as one restored after the activity is
     * recreated, so only the first launch creates and adds a new one; in either case a second
     * transaction shows it.
     */
    private fun setupFragment() {
        fragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container)
        if (fragment == null) {
            fragment = IframeVideoFragment.create(url)
            fragment?.retainInstance = true
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment!!).commit()
        }
        supportFragmentManager.beginTransaction().show(fragment!!).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_container)

        // This must be set before setupFragment, which builds the fragment from it; a missing
        // extra gives an empty URL.
        url = intent.getStringExtra(KEY_URL_IFRAME) ?: ""
        setupFragment()
    }

    companion object {
        private const val KEY_URL_IFRAME = "iframe_url"

        fun createIntent(context: Context, url: String): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(KEY_URL_IFRAME, url)
            return intent
        }
    }
}
