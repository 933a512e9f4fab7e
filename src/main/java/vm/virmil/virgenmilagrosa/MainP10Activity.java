/*
 * Runs one two-choice quiz question: the button labelled "2" is the correct answer and the one
 * labelled "1" is wrong, and which button gets which label is picked at random on each start.
 * Answering shows a result image, and a correct answer marks row codigo 10 of the "juego" table.
 * After a delay, siguiente counts marked rows and ends the game at 10. Otherwise it draws a
 * question number from 1 to 10, drawing again while that number is already marked, then starts the
 * matching MainP<n>Activity and finishes this one.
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

public class MainP10Activity extends AppCompatActivity {

    Button b1pr9,b2pr9;
    TextView imgp9,txtp9;
    /**
     * contador records label assignment: 0 before any, 1 once the "2" is placed, 2 once the "1" is
     * placed. numpre is the drawn next-question number and verificador1 the answered flag read for
     * it.
     */
    private int contador,verificador,verificador1,numeroganador,cantidadpreguntas,numpre,numcontinuar;
    private int  numaleatorio;
    /**
     * op1 and op2 mark which button already holds a label, so asignauno never overwrites the
     * correct one.
     */
    private boolean op1,op2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_p10);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//desactiva la opción vertical en la app
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        b1pr9 = findViewById(R.id.b1pr9);
        b2pr9 = findViewById(R.id.b2pr9);
        imgp9= findViewById(R.id.imgp9);
        txtp9= findViewById(R.id.txtp9);
        numeroganador = 2;
        cantidadpreguntas = 0;
        numpre = 0;
        contador = 0;
        verificador = 0;
        verificador1 = 0;
        op1 = false;
        op2 = false;
        asignar();
    }

    /**
     * Order matters: asignaganador sets contador to 1, and asignauno acts only when contador is 1.
     */
    public void asignar(){

        asignaganador();
        asignauno();
    }
public int numeroaleatorio(){
    // Math.random() is in [0,1), so the result lies in [1,3) and the cast gives 1 or 2; e.g. 0.6 →
    // 2.2 → 2.
    return (int) (Math.random()*(2)+1);
}
    public int numeroaleatoriocontinuar(){
        // Same scaling over ten: [1,11) truncates to 1 through 10; e.g. 0.73 → 8.3 → 8.
        return (int) (Math.random()*(10)+1);
    }
    public void asignaganador(){
        numaleatorio = numeroaleatorio();

        if (numaleatorio==1){
            b1pr9.setBackgroundResource(R.drawable.op2);
            b1pr9.setText("2");
            op1 = true;
            contador=1;
        }
        if (numaleatorio==2){

            b2pr9.setBackgroundResource(R.drawable.op2);
            b2pr9.setText("2");
            op2 = true;
            contador=1;
        }
    }
    public void asignauno(){
        numaleatorio = numeroaleatorio();

        if (numaleatorio==1 && contador==1){
            if (op1==false){

                b1pr9.setBackgroundResource(R.drawable.op1);
                b1pr9.setText("1");
                op1 = true;
                contador=2;

            }else{

                // The draw hit the button already holding "2", so draw again; each retry picks the
                // free button with probability one half.
                asignauno();
            }



        }
        if (numaleatorio==2 && contador==1){

            if (op2==false) {

                b2pr9.setBackgroundResource(R.drawable.op1);
                b2pr9.setText("1");

                op2 = true;
                contador = 2;

            }else{
                asignauno();
            }





        }
    }

    public void boton1(View v){

        // Correctness comes from the button's text, not from the op flags.
        if (b1pr9.getText().equals("2")){
            txtp9.setBackgroundResource(R.drawable.txtopcp10);
            imgp9.setBackgroundResource(R.drawable.imgr10);
// Only a correct answer writes to the database; a wrong one leaves row codigo 10 unmarked, so it
// does not add to the count checked in siguiente.
actualizaregistro();
        }else{
            txtp9.setBackgroundResource(R.drawable.txtfopcp10);
            imgp9.setBackgroundResource(R.drawable.imgr10);
        }
        // Disabling both buttons stops a second tap from answering again or queuing another
        // siguiente during the delay.
        b1pr9.setEnabled(false);
        b2pr9.setEnabled(false);
        // Handler() attaches to the calling thread's looper, the UI thread here, so siguiente runs
        // there 1500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                siguiente();
            }
        },1500);


    }

    public void boton2(View v){

        if (b2pr9.getText().equals("2")){
            txtp9.setBackgroundResource(R.drawable.txtopcp10);
            imgp9.setBackgroundResource(R.drawable.imgr10);
            actualizaregistro();
        }else{
            txtp9.setBackgroundResource(R.drawable.txtfopcp10);
            imgp9.setBackgroundResource(R.drawable.imgr10);
        }
        b1pr9.setEnabled(false);
        b2pr9.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                siguiente();
            }
        },2300);

    }
    public  void actualizaregistro (){
        // Each database method opens "juego" through AdminSQLiteOpenHelper and closes it before
        // returning; no connection is held between calls.
        AdminSQLiteOpenHelper admin= new AdminSQLiteOpenHelper(this,"juego",null, 1);
        SQLiteDatabase bd = admin.getWritableDatabase();
        // This activity always writes codigo 10; consultacantidadpreguntas counts every row marked
        // this way.
        bd.execSQL("update juego set verificador = 1 where codigo = 10");
        bd.close();

    }
    public void consultacantidadpreguntas() {
        AdminSQLiteOpenHelper admin= new AdminSQLiteOpenHelper(this,"juego",null, 1);
        SQLiteDatabase bd = admin.getWritableDatabase();
        // count(*) without GROUP BY returns exactly one row, so the moveToFirst branch runs
        // whenever the query succeeds.
        Cursor fila=bd.rawQuery("select count(*) from juego where verificador = 1",null);

        if (fila.moveToFirst()){
            cantidadpreguntas =  Integer.parseInt(fila.getString(0));

        }
        fila.close();
        bd.close();
    }
    public void verificador(){
        numpre = numeroaleatoriocontinuar();


        AdminSQLiteOpenHelper admin= new AdminSQLiteOpenHelper(this,"juego",null, 1);
        SQLiteDatabase bd = admin.getWritableDatabase();
        Cursor fila=bd.rawQuery("select verificador from juego where numeropregunta = "+ numpre ,null);

        // If no row has this numeropregunta, verificador1 keeps the value from the previous draw.
        if (fila.moveToFirst()){
            verificador1 =  Integer.parseInt(fila.getString(0));
        }
        fila.close();
        bd.close();
        if (verificador1 ==1) {
            // An answered number triggers a fresh draw by recursion, opening the database again
            // each time, until an unmarked number comes up.
            verificador();
        }else{

            asignarpregunta();
        }


    }
    public void siguiente(){
        // The player may have left for the menu during the answer's delay.
        if(isFinishing()) return;

        consultacantidadpreguntas();
        if (cantidadpreguntas ==10){

            startActivity(new Intent(this, MainFinJuegoActivity.class));
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }else{

            verificador();
        }
    }
    /**
     * Maps numpre 1 to 10 onto its question activity, with 10 relaunching this class so its labels
     * are randomised again; every branch finishes this activity, leaving no earlier question on
     * the back stack.
     */
    public void asignarpregunta(){
        if (numpre==1){
            startActivity(new Intent(this,  MainP1Activity.class));
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();

        }
        if (numpre==2){
            startActivity(new Intent(this,  MainP2Activity.class));
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();

        }
        if (numpre==3){
            startActivity(new Intent(this,  MainP3Activity.class));
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();

        }
        if (numpre==4){
            startActivity(new Intent(this,  MainP4Activity.class));
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();

        }
        if (numpre==5){
            startActivity(new Intent(this,  MainP5Activity.class));
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();

        }
        if (numpre==6){
            startActivity(new Intent(this,  MainP6Activity.class));
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();

        }
        if (numpre==7){
            startActivity(new Intent(this,  MainP7Activity.class));
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();

        }
        if (numpre==8){
            startActivity(new Intent(this,  MainP8Activity.class));
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();

        }
        if (numpre==9){
            startActivity(new Intent(this,  MainP9Activity.class));
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();

        }
        if (numpre==10){
            startActivity(new Intent(this,  MainP10Activity.class));
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            finish();

        }
    }


    /**
     * Leaves for the main menu without marking anything; a pending delayed siguiente then sees
     * isFinishing and returns.
     */
    public void menuprincipal(View v) {
        startActivity(new Intent(this, MainMenuPrincipalActivity.class));
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }
}
