/*
 * Opens the earlier app's SQLite file by name at version 1 and defines no schema, so it only gives
 * the migration worker a handle to that file.
 */
package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The database an earlier Fontanka app left on the device: FontankaMigrationWorker reads the ids of its
 * favourites from the bookmarks table. Nothing is created here: where the file is absent the worker's query
 * fails and it finds no favourites.
 */
class FontankaMigrationDbHelper(context: Context) : SQLiteOpenHelper(context, NAME, null, VERSION) {

    /**
     * Empty, so no tables are created; where no file exists, SQLiteOpenHelper creates an empty
     * one.
     */
    override fun onCreate(db: SQLiteDatabase) = Unit

    /**
     * Empty, so a file with a lower version is marked version 1 and its tables are left as they
     * are.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    companion object {
        /**
         * Must match the file name the earlier app used in the app's database directory.
         */
        const val NAME = "fontanka.db"
        const val VERSION = 1
    }
}
