/*
 * Novena menu. onCreate calls ingreso so that row codigo 1 of the "novena" table exists before any
 * handler runs. The button handlers either open one of the novena screens or, in reset, set that
 * row's automati value back to 0. Navigation handlers start the target activity with a fade and
 * finish this one. MainInstruccionesNovena.finalizar writes instrucc on the same row.
 */
package vm.virmil.virgenmilagrosa;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MainMenuNovena extends AppCompatActivity {


    Button boton1P1;
    Button boton3P1;
    Button bnovenac;
    Button binstrucnov;
    Button bresetnov;
    Button bmenunv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu_novena);
        //Para que la pantalla quede en modo horizontal landspace
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        boton1P1 = findViewById(R.id.boton1P1);
        boton3P1 = findViewById(R.id.boton3P1);
        bnovenac = findViewById(R.id.bnovenac);
        binstrucnov = findViewById(R.id.binstrucnov);
        bresetnov = findViewById(R.id.bresetnov);
        bmenunv = findViewById(R.id.bmenunv);

        // Runs on every creation but inserts only when the row is missing, so repeated visits
        // leave the stored fecha, instrucc and automati alone.
        ingreso();
    }




    public void manual(View view) {
        Intent manual = new Intent(this, MainMenuNovenamanual.class);
        startActivity(manual);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        this.finish();

    }

    public void automa(View view) {
        Intent automa = new Intent(this, novenas.class);
        startActivity(automa);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        this.finish();

    }

    public void completo(View view) {
        Intent completo = new Intent(this, MainNovenaActivity.class);
        startActivity(completo);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        this.finish();

    }

    public void instrucciones(View view) {
        Intent instrucciones = new Intent(this, MainInstruccionesNovena.class);
        startActivity(instrucciones);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        this.finish();

    }

    public void reset(View view) {

        AdminSQLiteOpenHelper admin = new AdminSQLiteOpenHelper(this, "novena", null, 1);
        SQLiteDatabase BaseDeDatos = admin.getWritableDatabase();


        // Only the automati column of row codigo 1 is cleared, and fecha and instrucc keep their
        // values. The activity stays open after the reset.
        BaseDeDatos.execSQL("update novena set automati = 0 where codigo = 1");
        BaseDeDatos.close();
        // The reset button's background is switched to bresets, and nothing else on screen
        // changes.
        bresetnov.setBackgroundResource(R.drawable.bresets);

    }

    public void menu(View view) {
        Intent menuprincipal = new Intent(this, MainMenuPrincipalActivity.class);
        startActivity(menuprincipal);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        this.finish();
    }

    //Crea el registro inicial de la novena si aún no existe
    public void ingreso(){

        // Formats dates as a four-digit year, month and day joined by hyphens, using the default
        // locale.
        SimpleDateFormat formatofecha1 = new SimpleDateFormat("yyyy-MM-dd");

        AdminSQLiteOpenHelper admin = new AdminSQLiteOpenHelper(this, "novena", null, 1);
        SQLiteDatabase BaseDeDatos = admin.getWritableDatabase();

        // Looks only for row codigo 1, and any other rows are ignored.
        Cursor fila = BaseDeDatos.rawQuery("select * from novena where codigo = 1", null);

        if (!fila.moveToFirst()) {

            ContentValues novena = new ContentValues();
            novena.put("codigo", 1);
            novena.put("fecha", formatofecha1.format(new Date()));
            // A new row starts with instrucc 1 and with automati 0, the same value reset writes.
            novena.put("instrucc", 1);
            novena.put("automati", 0);
            BaseDeDatos.insert("novena", null, novena);


        }
        // Closed in both cases, whether or not a row was inserted.
        fila.close();
        BaseDeDatos.close();

    }



}
