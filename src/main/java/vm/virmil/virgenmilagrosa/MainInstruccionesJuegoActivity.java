/*
 * Entry screen for the question game, where a button handler prepares the "juego" table and then
 * jumps to one randomly chosen question screen. ingresarjuego seeds ten rows when the table is
 * empty. When any row already exists, it calls actualizaregistro instead, which puts verificador
 * back to 0. Both branches then call asignapagina. asignapagina draws a number from
 * numeroaleatorio, starts the matching MainP1Activity to MainP10Activity screen with a fade and
 * finishes this activity. menuprincipal is the other way out and leaves the table unchanged.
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
import android.view.WindowManager;
import android.widget.TextView;

public class MainInstruccionesJuegoActivity extends AppCompatActivity {

    TextView imganverso;
    /**
     * num holds the last draw from numeroaleatorio. asignapagina overwrites it before reading it,
     * so the 0 set in onCreate never decides navigation.
     */
    private int num,numero,test1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_instrucciones_juego);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        //Para que la pantalla se mantenga encendida sin apagarse
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        imganverso = findViewById(R.id.imganverso);

        num=0;
        numero=1;

    }




    /**
     * Math.random() returns a value in [0, 1), and times 10 plus 1 gives [1, 11). The int cast
     * truncates, so the result is 1 to 10. For example, 0.37 becomes 4.7 and is cast to 4.
     */
    public int numeroaleatorio(){
        return (int) (Math.random()*10+1);
    }

    //Crea las diez preguntas del juego si la tabla está vacía; si no, las marca como pendientes
    public void ingresarjuego(View view){
        // Opens the "juego" database through the helper at version 1. actualizaregistro uses the
        // same name and version, so both reach the same table.
        AdminSQLiteOpenHelper admin = new AdminSQLiteOpenHelper(this, "juego", null, 1);
        SQLiteDatabase BaseDeDatos = admin.getWritableDatabase();


        // Only the existence of a first row is tested, and no column of it is read.
        Cursor fila = BaseDeDatos.rawQuery("select * from juego", null);
        // moveToFirst returns false on an empty result, and that is the only case that seeds rows.
        // If any row exists, even fewer than ten, nothing is inserted and the existing rows are
        // only reset.
        if (!fila.moveToFirst()) {

            ContentValues juego = new ContentValues();
            // Each seeded row gets the same value for codigo and numeropregunta. Its verificador
            // of 0 is the same pending value that actualizaregistro writes on later games.
            juego.put("codigo", 1);
            juego.put("numeropregunta", 1);
            juego.put("verificador", 0);
            BaseDeDatos.insert("juego", null, juego);

            ContentValues juego1 = new ContentValues();
            juego1.put("codigo", 2);
            juego1.put("numeropregunta", 2);
            juego1.put("verificador", 0);
            BaseDeDatos.insert("juego", null, juego1);

            ContentValues juego2 = new ContentValues();
            juego2.put("codigo", 3);
            juego2.put("numeropregunta", 3);
            juego2.put("verificador", 0);
            BaseDeDatos.insert("juego", null, juego2);

            ContentValues juego3 = new ContentValues();
            juego3.put("codigo", 4);
            juego3.put("numeropregunta", 4);
            juego3.put("verificador", 0);
            BaseDeDatos.insert("juego", null, juego3);

            ContentValues juego4 = new ContentValues();
            juego4.put("codigo", 5);
            juego4.put("numeropregunta", 5);
            juego4.put("verificador", 0);
            BaseDeDatos.insert("juego", null, juego4);

            ContentValues juego5 = new ContentValues();
            juego5.put("codigo", 6);
            juego5.put("numeropregunta", 6);
            juego5.put("verificador", 0);
            BaseDeDatos.insert("juego", null, juego5);

            ContentValues juego6 = new ContentValues();
            juego6.put("codigo", 7);
            juego6.put("numeropregunta", 7);
            juego6.put("verificador", 0);
            BaseDeDatos.insert("juego", null, juego6);

            ContentValues juego7 = new ContentValues();
            juego7.put("codigo", 8);
            juego7.put("numeropregunta", 8);
            juego7.put("verificador", 0);
            BaseDeDatos.insert("juego", null, juego7);

            ContentValues juego8 = new ContentValues();
            juego8.put("codigo", 9);
            juego8.put("numeropregunta", 9);
            juego8.put("verificador", 0);
            BaseDeDatos.insert("juego", null, juego8);

            ContentValues juego9 = new ContentValues();
            juego9.put("codigo", 10);
            juego9.put("numeropregunta", 10);
            juego9.put("verificador", 0);
            BaseDeDatos.insert("juego", null, juego9);

            // The cursor and connection are closed before asignapagina, which finishes this
            // activity.
            fila.close();
            BaseDeDatos.close();

            asignapagina();

        }else{

            // Closed here before actualizaregistro opens its own writable connection to the same
            // database.
            fila.close();
            BaseDeDatos.close();
            actualizaregistro();

            asignapagina();

        }

    }

    public void actualizaregistro(){
        AdminSQLiteOpenHelper admin = new AdminSQLiteOpenHelper(this, "juego", null, 1);
        SQLiteDatabase BaseDeDatos = admin.getWritableDatabase();

        // There is no where clause, so every existing row's verificador goes back to 0 and a new
        // game starts with all of them pending.
        BaseDeDatos.execSQL("update juego set verificador = 0");

        BaseDeDatos.close();

    }


    public void asignapagina(){
        // Exactly one of the ten branches below matches, because numeroaleatorio only yields 1 to
        // 10. For example, num 4 starts MainP4Activity.
        num = numeroaleatorio();

        if(num==1){
            Intent pregunta = new Intent(this, MainP1Activity.class);
            startActivity(pregunta);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            // finish removes this screen from the back stack, so Back from the question screen
            // does not return here.
            this.finish();
        }

        if(num==2){
            Intent pregunta = new Intent(this, MainP2Activity.class);
            startActivity(pregunta);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            this.finish();
        }

        if(num==3){
            Intent pregunta = new Intent(this, MainP3Activity.class);
            startActivity(pregunta);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            this.finish();
        }

        if(num==4){
            Intent pregunta = new Intent(this, MainP4Activity.class);
            startActivity(pregunta);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            this.finish();
        }

        if(num==5){
            Intent pregunta = new Intent(this, MainP5Activity.class);
            startActivity(pregunta);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            this.finish();
        }

        if(num==6){
            Intent pregunta = new Intent(this, MainP6Activity.class);
            startActivity(pregunta);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            this.finish();
        }

        if(num==7){
            Intent pregunta = new Intent(this, MainP7Activity.class);
            startActivity(pregunta);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            this.finish();
        }

        if(num==8){
            Intent pregunta = new Intent(this, MainP8Activity.class);
            startActivity(pregunta);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            this.finish();
        }

        if(num==9){
            Intent pregunta = new Intent(this, MainP9Activity.class);
            startActivity(pregunta);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            this.finish();
        }

        if(num==10){
            Intent pregunta = new Intent(this, MainP10Activity.class);
            startActivity(pregunta);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            this.finish();
        }

    }


    /**
     * Leaves the game without touching the "juego" table and returns to the main menu.
     */
    public void menuprincipal(View view) {
        Intent menuprincipal = new Intent(this, MainMenuPrincipalActivity.class);
        startActivity(menuprincipal);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        this.finish();
    }

}
