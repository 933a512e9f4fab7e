/*
 * Runs one multiple-choice question of a ten-question quiz on a landscape screen that stays on.
 * onCreate labels the four buttons by calling asignaganador, asignauno, asignatres and
 * asignacuatro in that order; they share the op flags and the contador stage, so each button gets
 * exactly one label and a random one gets the winning "2". A tap compares the tapped label with
 * "2", marks row codigo 1 of the juego table on a hit, locks the buttons and calls siguiente 1.5
 * seconds later. siguiente counts the rows marked 1 and opens the end screen at ten; otherwise it
 * draws an unmarked question number, starts that question's activity and finishes this one.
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

public class MainP1Activity extends AppCompatActivity {

    Button boton1P1, boton2P1,boton3P1,boton4P1;
    TextView imgPR1P, txtPR1;
    private int cantidadpreguntas;
    private int numeroganador;
    private int numpre;
    private int numcontinuar;
    /**
     * Verificador value of the row last drawn by verificador(); a 1 means that question was
     * already answered correctly, so another is drawn.
     */
    private int verificador1;
    /**
     * Labelling stage shared by the asigna methods: 1 after the winner is placed, 2 after the "1"
     * label, 3 after the "3" label; each method acts only at its own stage, which keeps a label
     * from being placed twice.
     */
    private int contador;
    private int numaleatorio;
    /**
     * Verificador of row codigo 1, loaded by consultaverificador when the screen opens.
     */
    private int verificador;
    /**
     * True once the matching button has a label; asignauno and asignatres draw again when they hit
     * a true flag, and asignacuatro fills the one still false.
     */
    private boolean op1, op2, op3, op4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_p1);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        boton1P1  = findViewById(R.id.boton1P1);
        boton2P1 = findViewById(R.id.boton2P1);
        boton3P1 = findViewById(R.id.boton3P1);
        boton4P1 = findViewById(R.id.boton4P1);
        imgPR1P = findViewById(R.id.imgPR1P);
        txtPR1 = findViewById(R.id.txtPR1);
        cantidadpreguntas = 0;
        numeroganador = 2;
        numpre = 0;
        contador = 0;
        verificador1 = 0;
        verificador = 0;
        op1 = false;
        op2 = false;
        op3 = false;
        op4 = false;
        // The buttons must be found and the flags and contador reset before asignar runs, since it
        // reads the flags and writes to the buttons.
        consultaverificador();
        asignar();
    }

    /**
     * Reads the verificador column of row codigo 1; if no row matches, the field keeps the 0 set
     * in onCreate.
     */
    public  void consultaverificador(){
        AdminSQLiteOpenHelper admin = new AdminSQLiteOpenHelper(this, "juego", null, 1);
        SQLiteDatabase bd = admin.getWritableDatabase();

        Cursor fila = bd.rawQuery("select verificador from juego where codigo = 1", null);
        if(fila.moveToFirst()){
            verificador = Integer.parseInt(fila.getString(0));
        }

        fila.close();
        bd.close();

    }

    public void asignar(){

        asignaganador();
        asignauno();
        asignatres();
        asignacuatro();
    }

    /**
     * Math.random() is in [0, 1), so the product truncates to 0..3 and the result is a button
     * number 1..4; for example 0.73 gives 2.92, then 2, then 3.
     */
    public int numeroaleatorio(){
        return (int) (Math.random() * 4) +1;
    }

    /**
     * Same scheme over ten values, giving a question number 1..10; 0.95 gives 9.5, then 9, then
     * 10.
     */
    public int numeroaleatoriocontinuar(){
        return (int) (Math.random() * 10) +1;
    }

    // the correct option is marked with the text "2"
    public void asignaganador(){
        // Always labels exactly one button, because the draw is always 1..4, and sets contador to
        // 1 so that asignauno can run.
        numaleatorio = numeroaleatorio();
        if(numaleatorio == 1){
            boton1P1.setBackgroundResource(R.drawable.txtabril);
            boton1P1.setText("2");
            op1 = true;
            contador = 1;
        }
        if(numaleatorio == 2){
            boton2P1.setBackgroundResource(R.drawable.txtabril);
            boton2P1.setText("2");
            op2 = true;
            contador = 1;
        }
        if(numaleatorio == 3){
            boton3P1.setBackgroundResource(R.drawable.txtabril);
            boton3P1.setText("2");
            op3 = true;
            contador = 1;
        }
        if(numaleatorio == 4){
            boton4P1.setBackgroundResource(R.drawable.txtabril);
            boton4P1.setText("2");
            op4 = true;
            contador = 1;
        }
    }

    public void asignauno(){
        // If the drawn button is taken, the method calls itself until it finds a free one. When
        // that nested call returns, contador is already 2, so the remaining checks in this frame
        // fail even though numaleatorio now holds the nested draw. Example: winner on button 3;
        // the draw is 3, op3 is true, the nested draw is 1, button 1 gets "1" and contador becomes
        // 2.
        numaleatorio = numeroaleatorio();
        if(numaleatorio == 1 && contador == 1){
            if(op1)
                asignauno();
            else{
                boton1P1.setBackgroundResource(R.drawable.txrtmarzo);
                boton1P1.setText("1");
                op1 = true;
                contador = 2;
            }
        }
        if(numaleatorio == 2 && contador == 1){
            if(op2)
                asignauno();
            else{
                boton2P1.setBackgroundResource(R.drawable.txrtmarzo);
                boton2P1.setText("1");
                op2 = true;
                contador = 2;
                }
        }
        if(numaleatorio == 3 && contador == 1){
            if(op3)
                asignauno();
            else {
                boton3P1.setBackgroundResource(R.drawable.txrtmarzo);
                boton3P1.setText("1");
                op3 = true;
                contador = 2;
            }
        }
        if(numaleatorio == 4 && contador == 1){
            if(op4)
                asignauno();
            else{
                boton4P1.setBackgroundResource(R.drawable.txrtmarzo);
                boton4P1.setText("1");
                op4 = true;
                contador = 2;
                }
        }
    }

    public void asignatres(){
        // Works like asignauno one stage later: it acts only at contador 2, draws again on a taken
        // button and leaves contador at 3, so one button is left without a label.
        numaleatorio = numeroaleatorio();
        if(numaleatorio == 1 && contador == 2){
            if (op1)
                asignatres();
            else{
                boton1P1.setBackgroundResource(R.drawable.txtmayo);
                boton1P1.setText("3");
                op1 = true;
                contador = 3;
            }
        }
        if(numaleatorio == 2 && contador == 2){
            if (op2)
                asignatres();
            else{
                boton2P1.setBackgroundResource(R.drawable.txtmayo);
                boton2P1.setText("3");
                op2 = true;
                contador = 3;
            }
        }
        if(numaleatorio == 3 && contador == 2){
            if (op3)
                asignatres();
            else{
                boton3P1.setBackgroundResource(R.drawable.txtmayo);
                boton3P1.setText("3");
                op3 = true;
                contador = 3;
            }
        }
        if(numaleatorio == 4 && contador == 2){
            if(op4)
                asignatres();
            else {
                boton4P1.setBackgroundResource(R.drawable.txtmayo);
                boton4P1.setText("3");
                op4 = true;
                contador = 3;
            }
        }
    }

    /**
     * Draws nothing: three op flags are already true here, so exactly one branch runs and the last
     * free button gets "4".
     */
    public void asignacuatro() {
        if(!op1){
            boton1P1.setBackgroundResource(R.drawable.txtjunio);
            boton1P1.setText("4");
            op1 = true;

        }
        if(!op2){
            boton2P1.setBackgroundResource(R.drawable.txtjunio);
            boton2P1.setText("4");
            op2 = true;

        }
        if(!op3){
            boton3P1.setBackgroundResource(R.drawable.txtjunio);
            boton3P1.setText("4");
            op3 = true;

        }
        if(!op4){
            boton4P1.setBackgroundResource(R.drawable.txtjunio);
            boton4P1.setText("4");
            op4 = true;

        }
    }

    /**
     * Click handler for the first button; the View argument is not read. The label "2" shows the
     * correct-answer background and records the question; any other label shows the wrong-answer
     * background and records nothing.
     */
    public void boton1(View v){
        if(boton1P1.getText().equals("2")){
            txtPR1.setBackgroundResource(R.drawable.txtopcp1);
            actualizaregistro();
        }
        else
            txtPR1.setBackgroundResource(R.drawable.txtfopcp1);
        // All four buttons are locked, so further taps during the delay can neither record again
        // nor post another transition.
        boton1P1.setEnabled(false);
        boton2P1.setEnabled(false);
        boton3P1.setEnabled(false);
        boton4P1.setEnabled(false);
        // Waits 1.5 seconds so the feedback background stays visible before the next screen opens.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //llamar al método cuando acabe el tiempo
                siguiente();
            }
        }, 1500); //1500 milisegundos

    }

    /**
     * Same flow as boton1, checking the second button's label.
     */
    public void boton2(View v){
        if(boton2P1.getText().equals("2")){
            txtPR1.setBackgroundResource(R.drawable.txtopcp1);
            actualizaregistro();
        }else
            txtPR1.setBackgroundResource(R.drawable.txtfopcp1);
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
    public void boton3(View v){
        if(boton3P1.getText().equals("2")){
            txtPR1.setBackgroundResource(R.drawable.txtopcp1);
            actualizaregistro();
        }else
            txtPR1.setBackgroundResource(R.drawable.txtfopcp1);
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
    public void boton4(View v){
        if(boton4P1.getText().equals("2")){
            txtPR1.setBackgroundResource(R.drawable.txtopcp1);
            actualizaregistro();
        }else
            txtPR1.setBackgroundResource(R.drawable.txtfopcp1);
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
     * Sets verificador to 1 on row codigo 1, so consultacantidadpreguntas counts it toward the
     * ten; a wrong answer never reaches here, so its row stays unmarked and can be drawn again.
     */
    public void actualizaregistro(){
        AdminSQLiteOpenHelper admin = new AdminSQLiteOpenHelper(this, "juego", null, 1);
        SQLiteDatabase bd = admin.getWritableDatabase();

        bd.execSQL("update juego set verificador = 1 " +
                "where codigo = 1");
        bd.close();
    }

    /**
     * Stores in cantidadpreguntas how many rows have verificador 1, that is, how many questions
     * have been answered correctly so far.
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
     * Draws a question number 1..10 and reads that row's verificador; on 1 it draws again,
     * otherwise asignarpregunta opens that question. Any unmarked number can come up, including 1,
     * which starts a fresh copy of this screen.
     */
    public void verificador() {
        numpre = numeroaleatoriocontinuar();
        AdminSQLiteOpenHelper admin = new AdminSQLiteOpenHelper(this, "juego", null, 1);
        SQLiteDatabase bd = admin.getWritableDatabase();
        Cursor fila = bd.rawQuery("select verificador from juego where numeropregunta = "+numpre,null);
        if(fila.moveToFirst()){
            verificador1 = Integer.parseInt(fila.getString(0));
        } fila.close(); bd.close();
        // Each redraw opens the table again and adds a stack frame; the loop ends once a draw
        // leaves verificador1 at something other than 1.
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
        // Ten correct answers end the game on MainFinJuegoActivity; any lower count moves on to
        // another question.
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
     * Maps numpre 1..10 to MainP1Activity through MainP10Activity; exactly one branch matches, and
     * finish() drops this screen so question screens do not pile up on the back stack.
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
     * Leaves for the main menu and finishes; a delayed siguiente still pending then returns early
     * through its isFinishing check.
     */
    public void menuprincipal(View v){
        Intent intent = new Intent(this, MainMenuPrincipalActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

}
