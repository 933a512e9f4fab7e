/*
 * Runs one two-choice question of the ten-question game tracked in the "juego" table. At start,
 * one of two buttons randomly gets the label "2" with the breverso background, and the other gets
 * "1" with bpanverso. Tapping the "2" button sets verificador to 1 on the row with codigo 8.
 * Either tap disables both buttons and, after 1.5 seconds, siguiente ends the game once ten rows
 * are answered or jumps to a random unanswered question's activity.
 */
package vm.virmil.virgenmilagrosa;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class MainP8Activity extends AppCompatActivity {

    /**
     * contador moves from 0 to 1 once the winner is placed and to 2 once the other button is
     * labeled; numpre and verificador1 carry the next-question draw and its stored flag.
     */
    private int numaleatorio,numeroganador,cantidadpreguntas,numpre,numcontinuar,verificador,verificador1,contador;
    /**
     * These flags say which button is already labeled, which lets asignauno skip the winner.
     */
    private boolean op1,op3;
    Button boton1P1,boton3P1;
    TextView imgPR1P,txtPR1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_p8);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        boton1P1 = findViewById(R.id.boton1P1);
        boton3P1 = findViewById(R.id.boton3P1);
        imgPR1P = findViewById(R.id.imgPR1P);
        txtPR1 = findViewById(R.id.txtPR1);
        numeroganador = 2;
        cantidadpreguntas = 0;
        numpre = 0;
        contador = 0;
        verificador = 0;
        verificador1 = 0;
        op1 = false;
        op3 = false;
        // The tap handlers read the labels set here, so they must exist before the screen is
        // usable.
        asignar();

    }

    /**
     * asignaganador has to run first, because asignauno does nothing unless contador equals 1.
     */
    public void asignar(){
        asignaganador();
        asignauno();
    }

    /**
     * The cast truncates Math.random() * 2 to 0 or 1; the + 1 shifts it to the button numbers 1
     * and 2.
     */
    public int numeroaleatorio(){
        return (int) (Math.random() * 2) + 1;
    }

    /**
     * For example, 0.95 becomes 9.5, which truncates to 9, plus 1 gives 10, the highest question
     * number.
     */
    public int numeroaleatoriocontinuar(){
        return (int)(Math.random() * 10) + 1;
    }
    public void asignaganador(){

        // The "2" text marks the winner, and the tap handlers compare against it later.
        numaleatorio = numeroaleatorio();

        if(numaleatorio==1){
            boton1P1.setBackgroundResource(R.drawable.breverso);
            boton1P1.setText("2");
            op1 = true;
            contador = 1;
        }
        if(numaleatorio==2){
            boton3P1.setBackgroundResource(R.drawable.breverso);
            boton3P1.setText("2");
            op3 = true;
            contador = 1;
        }
    }

    /**
     * A draw that lands on the already labeled button recurses; the first draw that lands on the
     * free one labels it "1" and sets contador to 2, so neither branch runs again.
     */
    public void asignauno(){
        numaleatorio = numeroaleatorio();
        if(numaleatorio==1 && contador == 1){
            if(op1 == false){
                boton1P1.setBackgroundResource(R.drawable.bpanverso);
                boton1P1.setText("1");
                op1 = true;
                contador = 2;
            }else{
                asignauno();
            }
        }
        if(numaleatorio==2 && contador == 1){
            if(op3 == false){
                boton3P1.setBackgroundResource(R.drawable.bpanverso);
                boton3P1.setText("1");
                op3 = true;
                contador = 2;
            }else{
                asignauno();
            }
        }
    }

    /**
     * Only a correct tap writes to the database; a wrong one leaves question 8 open to being drawn
     * again.
     */
    public void boton1(View v){
        if(boton1P1.getText().equals("2")){
            txtPR1.setBackgroundResource(R.drawable.txtopcp8);


            actualizaregistro();
        }else{
            txtPR1.setBackgroundResource(R.drawable.txtfopcp8);

        }
        // Both buttons are disabled so that one answer schedules exactly one siguiente.
        boton1P1.setEnabled(false);
        boton3P1.setEnabled(false);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                // acciones que se ejecuan tras los milisegundos
                siguiente();
            }
        }, 1500);

    }

    public void boton3(View v){
        if(boton3P1.getText().equals("2")){
            txtPR1.setBackgroundResource(R.drawable.txtopcp8);

            actualizaregistro();
        }else{
            txtPR1.setBackgroundResource(R.drawable.txtfopcp8);

        }
        boton1P1.setEnabled(false);
        boton3P1.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // acciones que se ejecuan tras los milisegundos
                siguiente();
            }
        }, 1500);

    }

    /**
     * Each helper method opens and closes its own connection; this one marks only the row with
     * codigo 8.
     */
    public void actualizaregistro(){
        AdminSQLiteOpenHelper admin = new AdminSQLiteOpenHelper(this,"juego",null,1);
        SQLiteDatabase bd = admin.getWritableDatabase();
        bd.execSQL("update juego set verificador = 1 where codigo = 8");
        bd.close();
    }

    /**
     * The aggregate yields one row even on an empty table, giving 0.
     */
    public void consultacantidadpreguntas(){
        AdminSQLiteOpenHelper admin = new AdminSQLiteOpenHelper(this,"juego",null,1);
        SQLiteDatabase bd = admin.getWritableDatabase();
        Cursor fila = bd.rawQuery("select count(*) from juego where verificador = 1",null);
        if(fila.moveToFirst()){
            cantidadpreguntas = Integer.parseInt(fila.getString(0));
        }
        fila.close();
        bd.close();
    }

    /**
     * Recurses on each draw whose row is already flagged 1; with nine of ten answered, only the
     * one open number ends the loop. When no row matches numpre, the old verificador1 value
     * decides.
     */
    public void verificador(){
        numpre = numeroaleatoriocontinuar();
        AdminSQLiteOpenHelper admin = new AdminSQLiteOpenHelper(this,"juego",null,1);
        SQLiteDatabase bd = admin.getWritableDatabase();
        Cursor fila = bd.rawQuery("select verificador from juego where numeropregunta = "+numpre,null);
        if(fila.moveToFirst()){
            verificador1 = Integer.parseInt(fila.getString(0));
        }
        fila.close();
        bd.close();
        if(verificador1 == 1){
            verificador();
        }else{
            asignarpregunta();
        }
    }

    public void siguiente(){
        // The player may have left for the menu during the answer's delay.
        if(isFinishing()) return;
        consultacantidadpreguntas();
        // Ten answered rows, exactly, sends the player to MainFinJuegoActivity.
        if(cantidadpreguntas == 10){
            Intent Pantalla = new Intent(this,MainFinJuegoActivity.class);
            startActivity(Pantalla);
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();
        }else{
            verificador();
        }
    }
    /**
     * Numbers 1 to 10 map to MainP1Activity through MainP10Activity; a draw of 8 reopens this
     * screen with new labels.
     */
    public void asignarpregunta(){

        if(numpre == 1){
            Intent Pantalla = new Intent(this,MainP1Activity.class);
            startActivity(Pantalla);
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();
        }
        if(numpre == 2){
            Intent Pantalla = new Intent(this,MainP2Activity.class);
            startActivity(Pantalla);
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();
        }
        if(numpre == 3){
            Intent Pantalla = new Intent(this,MainP3Activity.class);
            startActivity(Pantalla);
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();
        }
        if(numpre == 4){
            Intent Pantalla = new Intent(this,MainP4Activity.class);
            startActivity(Pantalla);
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();
        }
        if(numpre == 5){
            Intent Pantalla = new Intent(this,MainP5Activity.class);
            startActivity(Pantalla);
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();
        }
        if(numpre == 6){
            Intent Pantalla = new Intent(this,MainP6Activity.class);
            startActivity(Pantalla);
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();
        }
        if(numpre == 7){
            Intent Pantalla = new Intent(this,MainP7Activity.class);
            startActivity(Pantalla);
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();
        }
        if(numpre == 8){
            Intent Pantalla = new Intent(this,MainP8Activity.class);
            startActivity(Pantalla);
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();
        }
        if(numpre == 9){
            Intent Pantalla = new Intent(this,MainP9Activity.class);
            startActivity(Pantalla);
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();
        }
        if(numpre == 10){
            Intent Pantalla = new Intent(this,MainP10Activity.class);
            startActivity(Pantalla);
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();
        }
    }
    /**
     * Once this finishes, a pending delayed siguiente returns early instead of navigating again.
     */
    public void menuprincipal(View v){
        Intent menuprincipal = new Intent(this,MainMenuPrincipalActivity.class);
        startActivity(menuprincipal);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        this.finish();
    }
}
