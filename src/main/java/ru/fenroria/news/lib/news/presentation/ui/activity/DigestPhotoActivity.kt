/*
 * Puts DigestPhotoFragment into the shared single-container layout, and does nothing else. The
 * activity keeps no state of its own and reads nothing from its intent.
 */
package ru.fenroria.news.lib.news.presentation.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ru.fenroria.news.lib.news.R
import ru.fenroria.news.lib.news.presentation.ui.fragment.DigestPhotoFragment

/**
 * The photos of the day the digest opened (with a shared-element transition from the tapped
 * thumbnail): shows DigestPhotoFragment, which reads the photos handed over through the media
 * repository. The chevron ends it with the "extra target url" result.
 */
class DigestPhotoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // The fragment is added only on a first start. After recreation the fragment manager
        // restores the fragment it already holds, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, DigestPhotoFragment.newInstance())
                .commit()
        }
    }

    companion object {
        /**
         * The intent carries no extras.
         */
        fun createIntent(context: Context): Intent = Intent(context, DigestPhotoActivity::class.java)
    }
}
