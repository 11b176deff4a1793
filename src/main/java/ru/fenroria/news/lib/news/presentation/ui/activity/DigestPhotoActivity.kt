package ru.fenroria.news.lib.news.presentation.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

/**
 * The photos of the day screen the digest opens (the photo bundle is set before it starts).
 * Thin host written by part news so the digest can open it; the media part's gallery fragment
 * (DigestPhotoFragment) goes in its container when it joins.
 */
class DigestPhotoActivity : AppCompatActivity() {

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, DigestPhotoActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = android.R.id.content + 1 })
    }
}
