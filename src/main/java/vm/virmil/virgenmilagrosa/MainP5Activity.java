/*
 * Shows one quiz question with four answer buttons, shuffles which button holds which answer,
 * records a right pick in the SQLite table juego, and then moves to another question screen or to
 * the end screen. onCreate clears the placement state and calls asignar, which places the answers
 * in a fixed order: the "2" label first, then "1", then "3", and last "4" into the one slot left.
 * The op flags and contador are the state those steps share. A tap on the button whose text is "2"
 * marks row codigo 5, and any tap locks all buttons. After 1500 ms, siguiente counts the marked
 * rows and either ends the game at 10 or opens a random question whose row is still unmarked.
 */
package vm.virmil.virgenmilagrosa;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class MainP5Activity extends AppCompatActivity {

    /**
     * Question number from 1 to 10, drawn by verificador; asignarpregunta maps it to the activity
     * to open.
     */
    private int numpre;
    /**
     * Each button's text, "1" to "4", is what the tap handlers compare, not its background image.
     */
    Button boton1P1, boton2P1, boton3P1, boton4P1;
    TextView imgPR1P, txtPR1;
    private int numeroganador;
    /**
     * Last slot drawn, stored in a field, so a recursive retry overwrites it for the calling frame
     * too.
     */
    private int numaleatorio;
    /**
     * Placement stage: 0 before any answer is placed, 1 after "2", 2 after "1", 3 after "3". Each
     * asigna step acts only when contador holds the stage before it, so the steps must run in
     * asignar's order.
     */
    private int contador;
    /**
     * Set true once button 1 to 4 holds an answer. This keeps two answers off one button and tells
     * asignacuatro which slot is free.
     */
    private boolean op1,op2,op3,op4;
    private int numcontinuar;
    /**
     * Number of rows in juego with verificador = 1, refreshed by consultacantidadpreguntas.
     */
    private int cantidadpreguntas;
    private int verificador;
    /**
     * verificador value read for the drawn question. It is not reset between reads, so it keeps
     * the old value if a query returns no row.
     */
    private int verificador1;
    /**
     * Locks landscape, keeps the screen on and binds the views. It then clears the op flags and
     * contador before asignar, because asignauno and asignatres expect every flag to start false
     * and contador to start at 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_p5);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        boton1P1 = findViewById(R.id.boton1P1);
        boton2P1 = findViewById(R.id.boton2P1);
        boton3P1 = findViewById(R.id.boton3P1);
        boton4P1 = findViewById(R.id.boton4P1);
        imgPR1P = findViewById(R.id.imgPR1P);
        txtPR1 = findViewById(R.id.txtPR1);
        numeroganador=2;
        cantidadpreguntas=0;
        numpre=0;
        contador=0;
        verificador=0;
        verificador1=0;
        op1=false;
        op2=false;
        op3=false;
        op4=false;
        asignar();
    }
    /**
     * The order of calls matters. asignaganador sets contador to 1, which asignauno needs;
     * asignauno sets 2, which asignatres needs; asignacuatro takes the one flag still false.
     * Example: "2" on slot 3, "1" on slot 1 and "3" on slot 4 leave slot 2 for "4".
     */
    public void asignar(){
        asignaganador();
        asignauno();
        asignatres();
        asignacuatro();
    }
    /**
     * Math.random() is in [0,1), so times 4 truncates to 0..3, and adding 1 gives a slot from 1 to
     * 4 with equal odds. For example, 0.99 gives 3 + 1 = 4.
     */
    public int numeroaleatorio(){
        return (int)(Math.random()*4)+1;
    }
    /**
     * Same scheme over ten values, giving 1..10, one per question screen. For example, 0.05 × 10
     * truncates to 0, giving 1.
     */
    public int numeroaleatoriocontinuar(){
        return (int)(Math.random()*10)+1;
    }
    /**
     * Puts the "2" label, the one every tap handler scores as right, on a random slot. A draw is
     * always 1..4, so exactly one branch runs and contador always ends at 1.
     */
    public void asignaganador(){
        numaleatorio=numeroaleatorio();
        if(numaleatorio==1){
            boton1P1.setBackgroundResource(R.drawable.psegunda);
            boton1P1.setText("2");
            op1=true;
            contador = 1;
        }
        if(numaleatorio==2){
            boton2P1.setBackgroundResource(R.drawable.psegunda);
            boton2P1.setText("2");
            op2=true;
            contador = 1;
        }
        if(numaleatorio==3){
            boton3P1.setBackgroundResource(R.drawable.psegunda);
            boton3P1.setText("2");
            op3=true;
            contador = 1;
        }
        if(numaleatorio==4){
            boton4P1.setBackgroundResource(R.drawable.psegunda);
            boton4P1.setText("2");
            op4=true;
            contador = 1;
        }
    }
    /**
     * Draws a slot. If it is free, puts "1" there and sets contador to 2; if it is taken, draws
     * again by recursion. When the recursive call returns, contador is already 2, so the later
     * checks in the outer frame fail and nothing is placed twice. Example: "2" is on slot 3, a
     * draw of 3 is taken so it recurses, and a draw of 1 is free, so button 1 gets "1".
     */
    public void asignauno(){
        numaleatorio=numeroaleatorio();
        if(numaleatorio==1 && contador==1){

            if(op1==false){
                boton1P1.setBackgroundResource(R.drawable.pprimera);
                boton1P1.setText("1");
                op1 = true;
                contador=2;
            }else{
                asignauno();
            }
        }
        if(numaleatorio==2 && contador==1){

            if(op2==false){
                boton2P1.setBackgroundResource(R.drawable.pprimera);
                boton2P1.setText("1");
                op2 = true;
                contador=2;
            }else{
                asignauno();
            }
        }
        if(numaleatorio==3 && contador==1){

            if(op3==false){
                boton3P1.setBackgroundResource(R.drawable.pprimera);
                boton3P1.setText("1");
                op3 = true;
                contador=2;
            }else{
                asignauno();
            }
        }
        if(numaleatorio==4 && contador==1){

            if(op4==false){
                boton4P1.setBackgroundResource(R.drawable.pprimera);
                boton4P1.setText("1");
                op4 = true;
                contador=2;
            }else{
                asignauno();
            }
        }
    }
    /**
     * Same retry scheme for "3": it runs only at contador 2 and leaves it at 3. With two slots
     * taken, each draw has a one-in-two chance of landing on a free slot.
     */
    public void asignatres(){
        numaleatorio=numeroaleatorio();
        if(numaleatorio==1 && contador==2){

            if(op1==false){
                boton1P1.setBackgroundResource(R.drawable.ptercera);
                boton1P1.setText("3");
                op1 = true;
                contador=3;
            }else{
                asignatres();
            }
        }
        if(numaleatorio==2 && contador==2){

            if(op2==false){
                boton2P1.setBackgroundResource(R.drawable.ptercera);
                boton2P1.setText("3");
                op2 = true;
                contador=3;
            }else{
                asignatres();
            }
        }
        if(numaleatorio==3 && contador==2){

            if(op3==false){
                boton3P1.setBackgroundResource(R.drawable.ptercera);
                boton3P1.setText("3");
                op3 = true;
                contador=3;
            }else{
                asignatres();
            }
        }
        if(numaleatorio==4 && contador==2){

            if(op4==false){
                boton4P1.setBackgroundResource(R.drawable.ptercera);
                boton4P1.setText("3");
                op4 = true;
                contador=3;
            }else{
                asignatres();
            }
        }
    }
    /**
     * No draw is needed here. After the three earlier steps exactly one op flag is still false, so
     * exactly one branch runs and that button gets "4".
     */
    public void asignacuatro(){
        if(op1==false){
                boton1P1.setBackgroundResource(R.drawable.pcuarta);
                boton1P1.setText("4");
                op1 = true;
        }
        if(op2==false){
                boton2P1.setBackgroundResource(R.drawable.pcuarta);
                boton2P1.setText("4");
                op2 = true;
        }
        if(op3==false){
                boton3P1.setBackgroundResource(R.drawable.pcuarta);
                boton3P1.setText("4");
                op3 = true;
        }
        if(op4==false){
                boton4P1.setBackgroundResource(R.drawable.pcuarta);
                boton4P1.setText("4");
                op4 = true;
        }
    }
    /**
     * Tap handler for the first button; the View parameter is the signature a layout onClick
     * attribute requires. The answer is right when this button's text is "2", whatever image it
     * shows, and only then is the row written.
     */
    public void boton1(View v){
        if(boton1P1.getText().equals("2")) {
            txtPR1.setBackgroundResource(R.drawable.txtopcp5);
            actualizaregistro();
        }else{
            txtPR1.setBackgroundResource(R.drawable.txtfopcp5);
        }
        // All four buttons are disabled so a second tap cannot write again or schedule another
        // move before the delay ends.
        boton1P1.setEnabled(false);
        boton2P1.setEnabled(false);
        boton3P1.setEnabled(false);
        boton4P1.setEnabled(false);
        // Handler() with no argument posts to the current thread's looper, here the main thread.
        // So siguiente runs on the UI thread 1500 ms later, and the feedback background stays
        // visible until then.
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        siguiente();
                    }
                },
                1500);
    }
    /**
     * Same as boton1 for the second button. The check reads boton2P1's own text, so each handler
     * scores only its own button.
     */
    public void boton2(View v){

        if(boton2P1.getText().equals("2")) {
            txtPR1.setBackgroundResource(R.drawable.txtopcp5);
            actualizaregistro();
        }else{
            txtPR1.setBackgroundResource(R.drawable.txtfopcp5);
        }
        boton1P1.setEnabled(false);
        boton2P1.setEnabled(false);
        boton3P1.setEnabled(false);
        boton4P1.setEnabled(false);
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        siguiente();
                    }
                },
                1500);
    }
    /**
     * Third-button version of the same check, lock and delayed move.
     */
    public void boton3(View v){

        if(boton3P1.getText().equals("2")) {
            txtPR1.setBackgroundResource(R.drawable.txtopcp5);
            actualizaregistro();
        }else{
            txtPR1.setBackgroundResource(R.drawable.txtfopcp5);
        }
        boton1P1.setEnabled(false);
        boton2P1.setEnabled(false);
        boton3P1.setEnabled(false);
        boton4P1.setEnabled(false);
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        siguiente();
                    }
                },
                1500);
    }
    /**
     * Fourth-button version of the same check, lock and delayed move.
     */
    public void boton4(View v){

        if(boton4P1.getText().equals("2")) {
            txtPR1.setBackgroundResource(R.drawable.txtopcp5);
            actualizaregistro();
        }else{
            txtPR1.setBackgroundResource(R.drawable.txtfopcp5);
        }
        boton1P1.setEnabled(false);
        boton2P1.setEnabled(false);
        boton3P1.setEnabled(false);
        boton4P1.setEnabled(false);
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        siguiente();
                    }
                },
                1500);
    }
    /**
     * Sets verificador to 1 on row codigo 5. consultacantidadpreguntas counts this mark and
     * verificador skips it. Running it twice leaves the same state.
     */
    public void actualizaregistro(){
        AdminSQLiteOpenHelper admin = new AdminSQLiteOpenHelper(this, "juego", null, 1);
        SQLiteDatabase bd = admin.getWritableDatabase();
        bd.execSQL("update juego set verificador = 1 where codigo = 5");
        bd.close();
    }
    /**
     * Counts rows with verificador = 1. count(*) returns one row even when nothing matches, so the
     * result is 0 in that case rather than left unchanged.
     */
    public void consultacantidadpreguntas(){
        AdminSQLiteOpenHelper admin = new AdminSQLiteOpenHelper(this, "juego", null, 1);
        SQLiteDatabase bd = admin.getWritableDatabase();
        Cursor fila1 = bd.rawQuery("select count(*) from juego where verificador = 1",null);
        if(fila1.moveToFirst()){
            cantidadpreguntas = Integer.parseInt(fila1.getString(0));
        }
        fila1.close();
        bd.close();
    }
    /**
     * Draws a question number and reads that row's verificador. If it is 1, the question is
     * already marked and a new number is drawn by recursion; otherwise asignarpregunta opens it.
     * It can draw 5 again, because this screen's row is marked only after a right answer.
     * siguiente calls it only while fewer than 10 rows are marked.
     */
    public void verificador(){
        numpre = numeroaleatoriocontinuar();
        AdminSQLiteOpenHelper admin = new AdminSQLiteOpenHelper(this, "juego", null, 1);
        SQLiteDatabase bd = admin.getWritableDatabase();
        // Reads by numeropregunta, while actualizaregistro writes by codigo.
        Cursor fila = bd.rawQuery("select verificador from juego where numeropregunta = "+numpre,null);
        if(fila.moveToFirst()){
            verificador1 = Integer.parseInt(fila.getString(0));
        }
        fila.close();
        bd.close();
        if(verificador1==1){
            verificador();
        }else{
            asignarpregunta();
        }
    }
    /**
     * Runs once the 1500 ms delay ends. At 10 marked rows the game goes to the end screen and this
     * one finishes; below that, the next question is drawn.
     */
    public void siguiente(){
            // The player may have left for the menu during the answer's delay.
            if(isFinishing()) return;
            consultacantidadpreguntas();
            if(cantidadpreguntas==10){
                Intent ventana = new Intent(MainP5Activity.this, MainFinJuegoActivity.class);
                startActivity(ventana);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
            }else {
               verificador();
            }
    }
    /**
     * Maps numpre 1..10 to its screen. numpre holds a single value, so only one branch runs. Each
     * branch opens the target with a fade and finishes this screen so screens do not pile up.
     * numpre 5 opens a new MainP5Activity, which reshuffles the buttons.
     */
    public void asignarpregunta(){
        if(numpre==1){
            Intent ventana = new Intent(MainP5Activity.this, MainP1Activity.class);
            startActivity(ventana);
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();
        }
        if(numpre==2){
            Intent ventana = new Intent(MainP5Activity.this, MainP2Activity.class);
            startActivity(ventana);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }
        if(numpre==3){
            Intent ventana = new Intent(MainP5Activity.this, MainP3Activity.class);
            startActivity(ventana);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }
        if(numpre==4){
            Intent ventana = new Intent(MainP5Activity.this, MainP4Activity.class);
            startActivity(ventana);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }
        if(numpre==5){
            Intent ventana = new Intent(MainP5Activity.this, MainP5Activity.class);
            startActivity(ventana);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }
        if(numpre==6){
            Intent ventana = new Intent(MainP5Activity.this, MainP6Activity.class);
            startActivity(ventana);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }
        if(numpre==7){
            Intent ventana = new Intent(MainP5Activity.this, MainP7Activity.class);
            startActivity(ventana);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }
        if(numpre==8){
            Intent ventana = new Intent(MainP5Activity.this, MainP8Activity.class);
            startActivity(ventana);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }
        if(numpre==9){
            Intent ventana = new Intent(MainP5Activity.this, MainP9Activity.class);
            startActivity(ventana);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }
        if(numpre==10){
            Intent ventana = new Intent(MainP5Activity.this, MainP10Activity.class);
            startActivity(ventana);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }
    }
    /**
     * Button handler that opens the main menu and finishes this screen. A pending delayed
     * siguiente then sees isFinishing and stops.
     */
    public void menuprincipal(View v){
        Intent ventana = new Intent(MainP5Activity.this, MainMenuPrincipalActivity.class);
        startActivity(ventana);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }
}
