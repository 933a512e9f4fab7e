/*
 * Creates the app's SQLite schema: a juego table, whose verificador column the end-of-game screen
 * resets to 0, and a novena table.
 */
package vm.virmil.virgenmilagrosa;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AdminSQLiteOpenHelper extends SQLiteOpenHelper {


    public AdminSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Runs only when the database file does not exist yet, so both tables are created together on
     * first open.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        //se crea la tabla de juego
        db.execSQL("create table juego(codigo int primary key,numeropregunta int, verificador int)");

        //se crea la tabla de novena
        db.execSQL("create table novena(codigo int primary key, fecha text, instrucc int, automati int)");

    }

    /**
     * Opening with a higher version number lands here, which leaves existing tables unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
