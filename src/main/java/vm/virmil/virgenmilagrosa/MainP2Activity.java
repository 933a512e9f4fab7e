/*
 * Shows the second quiz question with four answer buttons in landscape and keeps the screen on.
 * asignar labels the buttons in a fixed order through the shared op flags and the contador stage:
 * a random button becomes the winner, labelled "2" with the op46 image, then free buttons get "1"
 * and "3", and the last one gets "4". A tap checks the label, sets verificador 1 on row codigo 2
 * of the juego table on a hit, and locks every button. 1.5 seconds later siguiente either opens
 * the end screen after ten marked rows or launches a randomly drawn question that is not marked
 * yet.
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

public class MainP2Activity extends AppCompatActivity {

    Button boton1P1, boton2P1,boton3P1,boton4P1;
    TextView imgPR1P, txtPR1;
    private int cantidadpreguntas;
    private int numeroganador;
    private int numpre;
    private int numcontinuar;
    /**
     * verificador1 holds the marker read for the question drawn in verificador(); a value of 1
     * makes it draw again.
     */
    private int verificador, verificador1;
    /**
     * Stage of the labelling: 1 once the winner is placed, 2 after "1", 3 after "3"; each asigna
     * method checks it so it fills exactly one button.
     */
    private int contador;
    private int numaleatorio;
    /**
     * Marks which buttons already carry a label; a true flag makes asignauno and asignatres draw
     * again, and asignacuatro fills the one left false.
     */
    private boolean op1, op2, op3, op4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_p2);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        boton1P1  = findViewById(R.id.boton1P1);
        boton2P1 = findViewById(R.id.boton2P1);
        boton3P1 = findViewById(R.id.boton3P1);
        boton4P1 = findViewById(R.id.boton4P1);
        imgPR1P = findViewById(R.id.imgPR1P);
        txtPR1 = findViewById(R.id.txtPR1);
        numeroganador = 2;
        cantidadpreguntas = 0;
        numpre = 0;
        contador = 0;
        verificador = 0;
        verificador1 = 0;
        op1 = false;
        op2 = false;
        op3 = false;
        op4 = false;
        // The flags and contador are reset and the buttons found just above, which asignar needs
        // before it can label anything.
        asignar();
    }

    public void asignar(){
        // The order matters: each step relies on the contador left by the one before, and
        // asignacuatro expects three buttons to be labelled already.
        asignaganador();
        asignauno();
        asignatres();
        asignacuatro();
    }

    /**
     * Truncating Math.random() * 4 gives 0..3, so the result is 1..4; 0.1 gives 0.4, then 0, then
     * button 1.
     */
    public int numeroaleatorio(){
        return (int) (Math.random() * 4) +1;
    }

    /**
     * Returns a question number 1..10; 0.42 gives 4.2, then 4, then 5.
     */
    public int numeroaleatoriocontinuar(){
        return (int) (Math.random() * 10) +1;
    }

    // the correct option is marked with the text "2"
    public void asignaganador(){
        // The draw always hits one of the four branches, so a winner is always placed and contador
        // reaches 1.
        numaleatorio = numeroaleatorio();
        if(numaleatorio == 1){
            boton1P1.setBackgroundResource(R.drawable.op46);
            boton1P1.setText("2");
            op1 = true;
            contador = 1;
        }
        if(numaleatorio == 2){
            boton2P1.setBackgroundResource(R.drawable.op46);
            boton2P1.setText("2");
            op2 = true;
            contador = 1;
        }
        if(numaleatorio == 3){
            boton3P1.setBackgroundResource(R.drawable.op46);
            boton3P1.setText("2");
            op3 = true;
            contador = 1;
        }
        if(numaleatorio == 4){
            boton4P1.setBackgroundResource(R.drawable.op46);
            boton4P1.setText("2");
            op4 = true;
            contador = 1;
        }
    }

    public void asignauno(){
        // Recurses on a taken button until it places "1"; after the nested call, contador is 2, so
        // the later checks in this frame are skipped although numaleatorio has changed. Example:
        // winner on button 2; the draw is 2, op2 is true, the nested draw is 4, button 4 gets "1".
        numaleatorio = numeroaleatorio();
        if(numaleatorio == 1 && contador == 1){
            if(op1)
                asignauno();
            else{
                boton1P1.setBackgroundResource(R.drawable.op43);
                boton1P1.setText("1");
                op1 = true;
                contador = 2;
            }
        }
        if(numaleatorio == 2 && contador == 1){
            if(op2)
                asignauno();
            else{
                boton2P1.setBackgroundResource(R.drawable.op43);
                boton2P1.setText("1");
                op2 = true;
                contador = 2;
            }
        }
        if(numaleatorio == 3 && contador == 1){
            if(op3)
                asignauno();
            else {
                boton3P1.setBackgroundResource(R.drawable.op43);
                boton3P1.setText("1");
                op3 = true;
                contador = 2;
            }
        }
        if(numaleatorio == 4 && contador == 1){
            if(op4)
                asignauno();
            else{
                boton4P1.setBackgroundResource(R.drawable.op43);
                boton4P1.setText("1");
                op4 = true;
                contador = 2;
            }
        }
    }

    public void asignatres(){
        // Same pattern at stage 2: it places "3" on a free button and sets contador to 3, leaving
        // exactly one button unlabelled.
        numaleatorio = numeroaleatorio();
        if(numaleatorio == 1 && contador == 2){
            if (op1)
                asignatres();
            else{
                boton1P1.setBackgroundResource(R.drawable.op44);
                boton1P1.setText("3");
                op1 = true;
                contador = 3;
            }
        }
        if(numaleatorio == 2 && contador == 2){
            if (op2)
                asignatres();
            else{
                boton2P1.setBackgroundResource(R.drawable.op44);
                boton2P1.setText("3");
                op2 = true;
                contador = 3;
            }
        }
        if(numaleatorio == 3 && contador == 2){
            if (op3)
                asignatres();
            else{
                boton3P1.setBackgroundResource(R.drawable.op44);
                boton3P1.setText("3");
                op3 = true;
                contador = 3;
            }
        }
        if(numaleatorio == 4 && contador == 2){
            if(op4)
                asignatres();
            else {
                boton4P1.setBackgroundResource(R.drawable.op44);
                boton4P1.setText("3");
                op4 = true;
                contador = 3;
            }
        }
    }

    /**
     * No draw is needed: exactly one op flag is still false, so a single branch gives that button
     * "4".
     */
    public void asignacuatro() {
        if(!op1){
            boton1P1.setBackgroundResource(R.drawable.op45);
            boton1P1.setText("4");
            op1 = true;

        }
        if(!op2){
            boton2P1.setBackgroundResource(R.drawable.op45);
            boton2P1.setText("4");
            op2 = true;

        }
        if(!op3){
            boton3P1.setBackgroundResource(R.drawable.op45);
            boton3P1.setText("4");
            op3 = true;

        }
        if(!op4){
            boton4P1.setBackgroundResource(R.drawable.op45);
            boton4P1.setText("4");
            op4 = true;

        }
    }

    public void boton1(View v){
        // The winner is recognised by the label "2" set in asignaganador; a hit shows txtopcp2 and
        // records the question, a miss shows txtfopcp2 and records nothing.
        if(boton1P1.getText().equals("2")){
            txtPR1.setBackgroundResource(R.drawable.txtopcp2);
            actualizaregistro();
        }
        else
            txtPR1.setBackgroundResource(R.drawable.txtfopcp2);
        // Locking every button keeps a second tap from recording again or posting a second
        // siguiente.
        boton1P1.setEnabled(false);
        boton2P1.setEnabled(false);
        boton3P1.setEnabled(false);
        boton4P1.setEnabled(false);
        // The 1.5 second wait leaves the feedback on screen before moving on.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                siguiente();
            }
        }, 1500); //1500 milisegundos


    }

    /**
     * Same check as boton1, applied to the second button.
     */
    public void boton2(View v){
        if(boton2P1.getText().equals("2")){
            txtPR1.setBackgroundResource(R.drawable.txtopcp2);
            actualizaregistro();
        }
        else
            txtPR1.setBackgroundResource(R.drawable.txtfopcp2);
        boton1P1.setEnabled(false);
        boton2P1.setEnabled(false);
        boton3P1.setEnabled(false);
        boton4P1.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                siguiente();
            }
        }, 1500); //1500 milisegundos

    }
    public void boton3(View v){
        if(boton3P1.getText().equals("2")){
            txtPR1.setBackgroundResource(R.drawable.txtopcp2);
            actualizaregistro();
        }
        else
            txtPR1.setBackgroundResource(R.drawable.txtfopcp2);
        boton1P1.setEnabled(false);
        boton2P1.setEnabled(false);
        boton3P1.setEnabled(false);
        boton4P1.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                siguiente();
            }
        }, 1500); //1500 milisegundos

    }
    public void boton4(View v){
        if(boton4P1.getText().equals("2")){
            txtPR1.setBackgroundResource(R.drawable.txtopcp2);
            actualizaregistro();
        }
        else
            txtPR1.setBackgroundResource(R.drawable.txtfopcp2);
        boton1P1.setEnabled(false);
        boton2P1.setEnabled(false);
        boton3P1.setEnabled(false);
        boton4P1.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //llamar al método cuando acabe el tiempo
                siguiente();
            }
        }, 1500); //1500 milisegundos

    }


    /**
     * Marks row codigo 2 as answered correctly, so it counts toward the ten and verificador()
     * skips its number.
     */
    public void actualizaregistro(){
        AdminSQLiteOpenHelper admin = new AdminSQLiteOpenHelper(this, "juego", null, 1);
        SQLiteDatabase bd = admin.getWritableDatabase();

        bd.execSQL("update juego set verificador = 1 " +
                "where codigo = 2");
        bd.close();
    }

    /**
     * Counts the rows with verificador 1 into cantidadpreguntas; the count arrives as a string and
     * is parsed.
     */
    public void consultacantidadpreguntas(){
        AdminSQLiteOpenHelper admin = new AdminSQLiteOpenHelper(this, "juego", null, 1);
        SQLiteDatabase bd = admin.getWritableDatabase();

        Cursor fila = bd.rawQuery("select count(*) from juego where verificador = 1", null);
        if(fila.moveToFirst()){
            cantidadpreguntas = Integer.parseInt(fila.getString(0));
        }
        fila.close();
        bd.close();

    }

    /**
     * Draws 1..10 and reads that row's marker, drawing again while it is 1; an unmarked number
     * goes to asignarpregunta, and a number of 2 restarts this screen.
     */
    public void verificador() {
        numpre = numeroaleatoriocontinuar();
        AdminSQLiteOpenHelper admin = new AdminSQLiteOpenHelper(this, "juego", null, 1);
        SQLiteDatabase bd = admin.getWritableDatabase();
        Cursor fila = bd.rawQuery("select verificador from juego where numeropregunta = "+numpre,null);
        if(fila.moveToFirst()){
            verificador1 = Integer.parseInt(fila.getString(0));
        } fila.close(); bd.close();
        if(verificador1 == 1){
            verificador();
        } else{
            asignarpregunta();
        }
    }

    public void siguiente(){
        // The player may have left for the menu during the answer's delay.
        if(isFinishing()) return;
        consultacantidadpreguntas();
        // At ten correct rows the game moves to MainFinJuegoActivity; below that, another question
        // is drawn.
        if(cantidadpreguntas == 10){
            Intent intent = new Intent(this, MainFinJuegoActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }else{
            verificador();
        }
    }

    /**
     * Exactly one branch matches numpre 1..10; each starts its question screen with a fade and
     * finishes this one.
     */
    public void asignarpregunta(){
        if(numpre == 1){
            Intent intent = new Intent(this, MainP1Activity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }if(numpre == 2){
            Intent intent = new Intent(this, MainP2Activity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }if(numpre == 3){
            Intent intent = new Intent(this, MainP3Activity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }if(numpre == 4){
            Intent intent = new Intent(this, MainP4Activity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }if(numpre == 5){
            Intent intent = new Intent(this, MainP5Activity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }if(numpre == 6){
            Intent intent = new Intent(this, MainP6Activity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }if(numpre == 7){
            Intent intent = new Intent(this, MainP7Activity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }if(numpre == 8){
            Intent intent = new Intent(this, MainP8Activity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }if(numpre == 9){
            Intent intent = new Intent(this, MainP9Activity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }if(numpre == 10){
            Intent intent = new Intent(this, MainP10Activity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }
    }
    /**
     * Returns to the main menu and finishes this screen, which makes a pending siguiente stop at
     * its isFinishing check.
     */
    public void menuprincipal(View v){
        Intent intent = new Intent(this, MainMenuPrincipalActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }
}
