/*
 * Runs the fourth question screen. It spreads the labels "2", "1", "3" and "4" at random across
 * four buttons, with backgrounds pprimera, psegunda, ptercera and pcuarta, and "2" marks the right
 * choice. A tap on a right answer sets verificador to 1 on the row with codigo 4 of the table
 * juego. Any tap disables the buttons and waits 1.5 seconds before calling siguiente. siguiente
 * ends the game once 10 rows are marked; otherwise verificador draws unmarked question numbers and
 * asignarpregunta opens the matching activity.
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

public class MainP4Activity extends AppCompatActivity {
    Button boton1P1, boton2P1, boton3P1, boton4P1;
    TextView imgPR1P, txtPR1;
    /**
     * contador tracks how far the shuffle has gone (1 after "2", 2 after "1", 3 after "3"), and
     * each step checks it. numaleatorio is shared by all draws, including recursive ones. numpre
     * carries the chosen question to asignarpregunta. cantidadpreguntas and verificador1 receive
     * query results.
     */
    private int numeroganador, cantidadpreguntas, numpre, contador, numaleatorio, numcontinuar, verificador,verificador1 ;
    /**
     * A true flag means that button has already been given a label.
     */
    private boolean op1, op2, op3, op4;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_p4);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        boton1P1 = findViewById(R.id.boton1P1);
        boton2P1 = findViewById(R.id.boton2P1);
        boton3P1 = findViewById(R.id.boton3P1);
        boton4P1 = findViewById(R.id.boton4P1);
        imgPR1P = findViewById(R.id.imgPR1P);
        txtPR1 = findViewById(R.id.txtPR1);

        numeroganador = 2;
        cantidadpreguntas = 0;
        numpre = 0;
        // contador and the op flags are the state that the four assignment steps test, so they
        // start at 0 and false here.
        contador = 0;
        verificador = 0;
        verificador1 = 0;
        op1 = false;
        op2 = false;
        op3 = false;
        op4 = false;
        asignar();

    }

    /**
     * Each step depends on the one before. asignaganador sets contador to 1, asignauno needs 1 and
     * sets 2, and asignatres needs 2 and sets 3. asignacuatro labels the last free button.
     */
    public void asignar(){
        asignaganador();
        asignauno();
        asignatres();
        asignacuatro();
    }
    public int numeroaleatorio(){
        // Truncating Math.random() * 4 gives 0–3, and adding 1 gives 1–4. For example, 0.31
        // becomes 1.24, then 1, then 2.
        return (int) (Math.random() * 4) + 1;
    }

    public int numeroaleatoriocontinuar(){
        // Yields 1–10. For example, 0.95 becomes 9.5, then 9, then 10.
        return (int) (Math.random() * 10) + 1;
    }
    public void asignaganador(){

        // Nothing is labelled yet, so any draw 1–4 succeeds and contador is always 1 afterwards.
        numaleatorio = numeroaleatorio();
        if(numaleatorio == 1) {
            boton1P1.setBackgroundResource(R.drawable.pprimera);
            boton1P1.setText("2");
            op1 = true;
            contador = 1;
        }if(numaleatorio == 2){
            boton2P1.setBackgroundResource(R.drawable.pprimera);
            boton2P1.setText("2");
            op2 = true;
            contador = 1;
        }if(numaleatorio == 3){
            boton3P1.setBackgroundResource(R.drawable.pprimera);
            boton3P1.setText("2");
            op3 = true;
            contador = 1;
        }if(numaleatorio == 4){
            boton4P1.setBackgroundResource(R.drawable.pprimera);
            boton4P1.setText("2");
            op4 = true;
            contador = 1;
        }
    }
    public void asignauno(){
        numaleatorio = numeroaleatorio();
        // On a taken button the method recurses for a new draw. When that call returns, contador
        // is 2, so no later test in this frame can pass even though numaleatorio was overwritten.
        // Example: the winner is on button 1 and the draw is 1, so it recurses. The inner draw of
        // 4 labels button 4 and sets contador to 2. The outer frame then finds numaleatorio 4 but
        // contador 2 and skips.
        if(numaleatorio == 1 && contador == 1) {
            if (op1 == false) {
                boton1P1.setBackgroundResource(R.drawable.psegunda);
                boton1P1.setText("1");
                op1 = true;
                contador = 2;
            } else {
                asignauno();
            }
        }if(numaleatorio == 2 && contador == 1){
            if (op2 == false) {
                boton2P1.setBackgroundResource(R.drawable.psegunda);
                boton2P1.setText("1");
                op2 = true;
                contador = 2;
            } else {
                asignauno();
            }
        }if(numaleatorio == 3 && contador == 1){
            if (op3 == false) {
                boton3P1.setBackgroundResource(R.drawable.psegunda);
                boton3P1.setText("1");
                op3 = true;
                contador = 2;
            } else {
                asignauno();
            }
        }if(numaleatorio == 4 && contador == 1){
            if (op4 == false) {
                boton4P1.setBackgroundResource(R.drawable.psegunda);
                boton4P1.setText("1");
                op4 = true;
                contador = 2;
            } else {
                asignauno();
            }
        }
    }
    public void asignatres(){
        // Same mechanism with contador 2 raised to 3. Example: with "2" on button 1 and "1" on
        // button 4, a draw of 2 puts "3" on button 2 and leaves button 3 for asignacuatro.
        numaleatorio = numeroaleatorio();
        if(numaleatorio == 1 && contador == 2) {
            if (op1 == false) {
                boton1P1.setBackgroundResource(R.drawable.ptercera);
                boton1P1.setText("3");
                op1 = true;
                contador = 3;
            } else {
                asignatres();
            }
        }if(numaleatorio == 2 && contador == 2){
            if (op2 == false) {
                boton2P1.setBackgroundResource(R.drawable.ptercera);
                boton2P1.setText("3");
                op2 = true;
                contador = 3;
            } else {
                asignatres();
            }
        }if(numaleatorio == 3 && contador == 2){
            if (op3 == false) {
                boton3P1.setBackgroundResource(R.drawable.ptercera);
                boton3P1.setText("3");
                op3 = true;
                contador = 3;
            } else {
                asignatres();
            }
        }if(numaleatorio == 4 && contador == 2){
            if (op4 == false) {
                boton4P1.setBackgroundResource(R.drawable.ptercera);
                boton4P1.setText("3");
                op4 = true;
                contador = 3;
            } else {
                asignatres();
            }
        }
    }
    public void asignacuatro(){
        // Only one flag is still false, so only one of these blocks runs and that button gets "4".
        if (op1 == false) {
            boton1P1.setBackgroundResource(R.drawable.pcuarta);
            boton1P1.setText("4");
            op1 = true;
        }
        if (op2 == false) {
            boton2P1.setBackgroundResource(R.drawable.pcuarta);
            boton2P1.setText("4");
            op2 = true;
        }
        if (op3 == false) {
            boton3P1.setBackgroundResource(R.drawable.pcuarta);
            boton3P1.setText("4");
            op3 = true;
        }
        if (op4 == false) {
            boton4P1.setBackgroundResource(R.drawable.pcuarta);
            boton4P1.setText("4");
            op4 = true;
        }
    }
    public void boton1(View vi){
        // The tapped button's label decides the answer: "2" means correct, whatever position the
        // shuffle gave it.
        if (boton1P1.getText().equals("2")){
            txtPR1.setBackgroundResource(R.drawable.txtopcp4);
            // Only a correct answer marks the row. A wrong answer leaves the row unmarked.
            actualizaregistro();

        }else{
            txtPR1.setBackgroundResource(R.drawable.txtfopcp4);
        }
        // With every button disabled, further taps can't queue more delayed calls to siguiente.
        boton1P1.setEnabled(false);
        boton2P1.setEnabled(false);
        boton3P1.setEnabled(false);
        boton4P1.setEnabled(false);
        // The Handler belongs to the UI thread's looper, so siguiente runs on that thread after
        // 1500 ms.
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run(){
                siguiente();
            }
        },1500);
    }
    /**
     * boton2, boton3 and boton4 follow boton1 exactly, each checking its own button's label.
     */
    public void boton2(View vi){
        if (boton2P1.getText().equals("2")){
            txtPR1.setBackgroundResource(R.drawable.txtopcp4);
            actualizaregistro();
        }else{
            txtPR1.setBackgroundResource(R.drawable.txtfopcp4);
        }
        boton1P1.setEnabled(false);
        boton2P1.setEnabled(false);
        boton3P1.setEnabled(false);
        boton4P1.setEnabled(false);
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run(){
                siguiente();
            }
        },1500);
    }
    public void boton3(View vi){
        if (boton3P1.getText().equals("2")){
            txtPR1.setBackgroundResource(R.drawable.txtopcp4);
            actualizaregistro();
        }else{
            txtPR1.setBackgroundResource(R.drawable.txtfopcp4);
        }
        boton1P1.setEnabled(false);
        boton2P1.setEnabled(false);
        boton3P1.setEnabled(false);
        boton4P1.setEnabled(false);
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run(){
                siguiente();
            }
        },1500);
    }
    public void boton4(View vi){
        if (boton4P1.getText().equals("2")){
            txtPR1.setBackgroundResource(R.drawable.txtopcp4);
            actualizaregistro();
        }else{
            txtPR1.setBackgroundResource(R.drawable.txtfopcp4);
        }
        boton1P1.setEnabled(false);
        boton2P1.setEnabled(false);
        boton3P1.setEnabled(false);
        boton4P1.setEnabled(false);
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run(){
                siguiente();
            }
        },1500);
    }
    public void actualizaregistro(){
        // Opens a new helper and writable connection, runs one update and closes it. Afterwards
        // the row with codigo 4 has verificador 1.
        AdminSQLiteOpenHelper admin = new AdminSQLiteOpenHelper(this,"juego",null,1);
        SQLiteDatabase bd = admin.getWritableDatabase();
        bd.execSQL("update juego set verificador = 1 where codigo = 4");
        bd.close();
    }
    public void consultacantidadpreguntas(){
        AdminSQLiteOpenHelper admin = new AdminSQLiteOpenHelper(this,"juego",null,1);
        SQLiteDatabase bd = admin.getWritableDatabase();
        // count(*) always returns one row. Its string value is parsed into cantidadpreguntas, for
        // example 7 after seven marked rows.
        Cursor fila = bd.rawQuery("select count(*) from juego where verificador = 1",null);
        if(fila.moveToFirst()){
            cantidadpreguntas = Integer.parseInt(fila.getString(0));
        }
        fila.close();
        bd.close();
    }
    public void verificador(){

        // Each pass draws 1–10 and reads verificador for that numeropregunta. A 1 means the
        // question is done, so the method draws again; anything else goes on to asignarpregunta.
        // When the query finds no row, verificador1 keeps its previous value.
        numpre = numeroaleatoriocontinuar();
        AdminSQLiteOpenHelper admin = new AdminSQLiteOpenHelper(this,"juego",null,1);
        SQLiteDatabase bd = admin.getWritableDatabase();
        Cursor fila = bd.rawQuery("select verificador from juego where numeropregunta = " + numpre,null);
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
        // The count covers all marked rows in the table, so reaching 10 opens the end screen
        // regardless of which screen reached it.
        consultacantidadpreguntas();
        if(cantidadpreguntas == 10){
            Intent intent = new Intent(MainP4Activity.this, MainFinJuegoActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();
        }else {
            verificador();
        }
    }
    public void asignarpregunta(){
        // Only one branch can match the single numpre value. It opens the chosen screen with a
        // fade and finishes this one. numpre 4 reopens this activity as a new instance with a new
        // shuffle.
        if (numpre == 1){
            Intent intent = new Intent(MainP4Activity.this, MainP1Activity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();
        }
        if (numpre == 2){
            Intent intent = new Intent(MainP4Activity.this, MainP2Activity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();
        }
        if (numpre == 3){
            Intent intent = new Intent(MainP4Activity.this, MainP3Activity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();
        }
        if (numpre == 4){
            Intent intent = new Intent(MainP4Activity.this, MainP4Activity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();
        }
        if (numpre == 5){
            Intent intent = new Intent(MainP4Activity.this, MainP5Activity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();
        }if (numpre == 6){
            Intent intent = new Intent(MainP4Activity.this, MainP6Activity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();
        }
        if (numpre == 7){
            Intent intent = new Intent(MainP4Activity.this, MainP7Activity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();
        }
        if (numpre == 8){
            Intent intent = new Intent(MainP4Activity.this, MainP8Activity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();
        }
        if (numpre == 9){
            Intent intent = new Intent(MainP4Activity.this, MainP9Activity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();
        }
        if (numpre == 10){
            Intent intent = new Intent(MainP4Activity.this, MainP10Activity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();
        }
    }
    public void menuprincipal(View vi){
        // Takes a View so it can serve as a click handler. Finishing here makes any pending
        // siguiente return at its isFinishing check.
        Intent intent = new Intent(MainP4Activity.this, MainMenuPrincipalActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
        finish();
    }
}
