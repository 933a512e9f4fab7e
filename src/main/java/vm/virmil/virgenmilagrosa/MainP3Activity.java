/*
 * Runs one four-option quiz screen. On creation it shuffles the labels "2", "1", "3" and "4"
 * across four buttons, each label with its own background, and the button showing "2" is the right
 * answer. A tap on a right answer marks the row with codigo 3 in the SQLite table juego. Any tap
 * locks every button and calls siguiente 1.5 seconds later. siguiente counts marked rows and opens
 * the end screen at 10; otherwise verificador draws question numbers until it finds an unmarked
 * one, and asignarpregunta opens that question's activity.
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

public class MainP3Activity extends AppCompatActivity {
    Button boton1P1, boton2P1, boton3P1, boton4P1;
    TextView imgPR1P, txtPR1;
    /**
     * contador counts the labels placed so far (1, 2, then 3) and gates each assignment step.
     * numaleatorio holds the latest 1–4 draw and is overwritten by every recursive call. numpre is
     * the drawn question number that asignarpregunta reads. cantidadpreguntas and verificador1
     * receive database reads.
     */
    private int numeroganador, cantidadpreguntas, numpre, contador, numaleatorio, numcontinuar, verificador,verificador1 ;
    /**
     * op1 to op4 mark which buttons already carry a label, so that no button is labelled twice.
     */
    private boolean op1, op2, op3, op4;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_p3);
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
        // Every assignment step tests contador and the op flags, so they must start at 0 and false
        // before asignar runs.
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
     * The order matters. asignaganador always leaves contador at 1, asignauno acts only at 1, and
     * asignatres acts only at 2. asignacuatro then fills the one button still free, so each label
     * lands on exactly one button.
     */
    public void asignar(){
        asignaganador();
        asignauno();
        asignatres();
        asignacuatro();
    }
    public int numeroaleatorio(){
        // Math.random() lies in [0, 1), so the product lies in [0, 4). The cast truncates that to
        // 0–3, and adding 1 gives 1–4. For example, 0.73 becomes 2.92, then 2, then 3.
        return (int) (Math.random() * 4) + 1;
    }

    public int numeroaleatoriocontinuar(){
        // Uses the same scheme scaled by 10 and yields 1–10, one value per question screen.
        return (int) (Math.random() * 10) + 1;
    }
    public void asignaganador(){

        // No button is labelled yet, so this first draw can't collide. Exactly one branch runs and
        // contador always becomes 1.
        numaleatorio = numeroaleatorio();
        if(numaleatorio == 1) {
            boton1P1.setBackgroundResource(R.drawable.op3);
            boton1P1.setText("2");
            op1 = true;
            contador = 1;
        }if(numaleatorio == 2){
            boton2P1.setBackgroundResource(R.drawable.op3);
            boton2P1.setText("2");
            op2 = true;
            contador = 1;
        }if(numaleatorio == 3){
            boton3P1.setBackgroundResource(R.drawable.op3);
            boton3P1.setText("2");
            op3 = true;
            contador = 1;
        }if(numaleatorio == 4){
            boton4P1.setBackgroundResource(R.drawable.op3);
            boton4P1.setText("2");
            op4 = true;
            contador = 1;
        }
    }
    public void asignauno(){
        numaleatorio = numeroaleatorio();
        // A taken button sends the method into a fresh draw. When that inner call returns,
        // contador is already 2, so the later tests in this frame fail even though numaleatorio
        // now holds the inner draw. Example: the winner is on button 2 and the draw is 2, so it
        // recurses. The inner draw of 3 labels button 3 and sets contador to 2. Back in the outer
        // frame, the test for 3 sees contador 2 and skips.
        if(numaleatorio == 1 && contador == 1) {
            if (op1 == false) {
                boton1P1.setBackgroundResource(R.drawable.op1);
                boton1P1.setText("1");
                op1 = true;
                contador = 2;
            } else {
                asignauno();
            }
        }if(numaleatorio == 2 && contador == 1){
            if (op2 == false) {
                boton2P1.setBackgroundResource(R.drawable.op1);
                boton2P1.setText("1");
                op2 = true;
                contador = 2;
            } else {
                asignauno();
            }
        }if(numaleatorio == 3 && contador == 1){
            if (op3 == false) {
                boton3P1.setBackgroundResource(R.drawable.op1);
                boton3P1.setText("1");
                op3 = true;
                contador = 2;
            } else {
                asignauno();
            }
        }if(numaleatorio == 4 && contador == 1){
            if (op4 == false) {
                boton4P1.setBackgroundResource(R.drawable.op1);
                boton4P1.setText("1");
                op4 = true;
                contador = 2;
            } else {
                asignauno();
            }
        }
    }
    public void asignatres(){
        // Works like asignauno but needs contador 2 and raises it to 3. Two buttons are taken by
        // now, so each draw succeeds 2 times in 4 and otherwise recurses.
        numaleatorio = numeroaleatorio();
        if(numaleatorio == 1 && contador == 2) {
            if (op1 == false) {
                boton1P1.setBackgroundResource(R.drawable.op2);
                boton1P1.setText("3");
                op1 = true;
                contador = 3;
            } else {
                asignatres();
            }
        }if(numaleatorio == 2 && contador == 2){
            if (op2 == false) {
                boton2P1.setBackgroundResource(R.drawable.op2);
                boton2P1.setText("3");
                op2 = true;
                contador = 3;
            } else {
                asignatres();
            }
        }if(numaleatorio == 3 && contador == 2){
            if (op3 == false) {
                boton3P1.setBackgroundResource(R.drawable.op2);
                boton3P1.setText("3");
                op3 = true;
                contador = 3;
            } else {
                asignatres();
            }
        }if(numaleatorio == 4 && contador == 2){
            if (op4 == false) {
                boton4P1.setBackgroundResource(R.drawable.op2);
                boton4P1.setText("3");
                op4 = true;
                contador = 3;
            } else {
                asignatres();
            }
        }
    }
    public void asignacuatro(){
        // Exactly one op flag is still false at this point, so only one block runs and that button
        // gets "4".
        if (op1 == false) {
            boton1P1.setBackgroundResource(R.drawable.op4);
            boton1P1.setText("4");
            op1 = true;
        }
        if (op2 == false) {
            boton2P1.setBackgroundResource(R.drawable.op4);
            boton2P1.setText("4");
            op2 = true;
        }
        if (op3 == false) {
            boton3P1.setBackgroundResource(R.drawable.op4);
            boton3P1.setText("4");
            op3 = true;
        }
        if (op4 == false) {
            boton4P1.setBackgroundResource(R.drawable.op4);
            boton4P1.setText("4");
            op4 = true;
        }
    }
    public void boton1(View vi){
        // Right or wrong is read from the tapped button's own label. Only the button that
        // asignaganador labelled "2" counts as correct, so no separate record of the winner's
        // position is needed.
        if (boton1P1.getText().equals("2")){
            txtPR1.setBackgroundResource(R.drawable.txtopcp3);
            // Only a right answer is recorded. After a wrong one, this question's row stays
            // unmarked.
            actualizaregistro();

        }else{
            txtPR1.setBackgroundResource(R.drawable.txtfopcp3);
        }
        // Disabling all four buttons stops a second tap from posting another delayed siguiente
        // during the pause.
        boton1P1.setEnabled(false);
        boton2P1.setEnabled(false);
        boton3P1.setEnabled(false);
        boton4P1.setEnabled(false);
        // The Handler is made on the UI thread, so siguiente runs there after 1500 ms while the
        // feedback background stays visible.
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run(){
                siguiente();
            }
        },1500);
    }
    /**
     * boton2, boton3 and boton4 repeat boton1 for their own button, with the same lock and delay.
     */
    public void boton2(View vi){
        if (boton2P1.getText().equals("2")){
            txtPR1.setBackgroundResource(R.drawable.txtopcp3);
            actualizaregistro();
        }else{
            txtPR1.setBackgroundResource(R.drawable.txtfopcp3);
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
            txtPR1.setBackgroundResource(R.drawable.txtopcp3);
            actualizaregistro();
        }else{
            txtPR1.setBackgroundResource(R.drawable.txtfopcp3);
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
            txtPR1.setBackgroundResource(R.drawable.txtopcp3);
            actualizaregistro();
        }else{
            txtPR1.setBackgroundResource(R.drawable.txtfopcp3);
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
        // Each call opens its own helper and connection for one statement and then closes it. The
        // row with codigo 3 becomes one of those counted by consultacantidadpreguntas.
        AdminSQLiteOpenHelper admin = new AdminSQLiteOpenHelper(this,"juego",null,1);
        SQLiteDatabase bd = admin.getWritableDatabase();
        bd.execSQL("update juego set verificador = 1 where codigo = 3");
        bd.close();
    }
    public void consultacantidadpreguntas(){
        AdminSQLiteOpenHelper admin = new AdminSQLiteOpenHelper(this,"juego",null,1);
        SQLiteDatabase bd = admin.getWritableDatabase();
        // count(*) always yields one row, and its text is parsed into an int. For example, after
        // four right answers cantidadpreguntas becomes 4.
        Cursor fila = bd.rawQuery("select count(*) from juego where verificador = 1",null);
        if(fila.moveToFirst()){
            cantidadpreguntas = Integer.parseInt(fila.getString(0));
        }
        fila.close();
        bd.close();
    }
    public void verificador(){

        // Draws a question 1–10 and reads that row's verificador. A value of 1 makes the method
        // call itself for a new draw, and any other value hands numpre to asignarpregunta. If no
        // row matches, verificador1 keeps the value from the previous read.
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
        // The end test uses the stored count of marked rows, so correct answers from earlier
        // screens also count toward 10.
        consultacantidadpreguntas();
        if(cantidadpreguntas == 10){
            Intent intent = new Intent(MainP3Activity.this, MainFinJuegoActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();
        }else {
            verificador();
        }
    }
    public void asignarpregunta(){
        // numpre holds a single value, so at most one branch runs. That branch starts the matching
        // question activity with a fade and finishes this one. numpre 3 starts a new instance of
        // this same activity, which reshuffles its buttons in onCreate.
        if (numpre == 1){
            Intent intent = new Intent(MainP3Activity.this, MainP1Activity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();
        }
        if (numpre == 2){
            Intent intent = new Intent(MainP3Activity.this, MainP2Activity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();
        }
        if (numpre == 3){
            Intent intent = new Intent(MainP3Activity.this, MainP3Activity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();
        }
        if (numpre == 4){
            Intent intent = new Intent(MainP3Activity.this, MainP4Activity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();
        }
        if (numpre == 5){
            Intent intent = new Intent(MainP3Activity.this, MainP5Activity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();
        }if (numpre == 6){
            Intent intent = new Intent(MainP3Activity.this, MainP6Activity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();
        }
        if (numpre == 7){
            Intent intent = new Intent(MainP3Activity.this, MainP7Activity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();
        }
        if (numpre == 8){
            Intent intent = new Intent(MainP3Activity.this, MainP8Activity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();
        }
        if (numpre == 9){
            Intent intent = new Intent(MainP3Activity.this, MainP9Activity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();
        }
        if (numpre == 10){
            Intent intent = new Intent(MainP3Activity.this, MainP10Activity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();
        }
    }
    public void menuprincipal(View vi){
        // Finishing here makes a siguiente posted by an earlier tap stop at its isFinishing check.
        Intent intent = new Intent(MainP3Activity.this, MainMenuPrincipalActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
        finish();
    }
}
