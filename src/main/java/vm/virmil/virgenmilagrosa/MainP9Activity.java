/*
 * Runs one two-choice question of the ten-question game tracked in the "juego" table, using
 * buttons b1pr9 and b2pr9. At start, one button randomly gets the winning label "2" with the op1
 * background, and the other gets "1" with op2. A tap shows a right or wrong background on txtp9
 * and shows imgr9 on imgp9 either way. A correct tap sets verificador to 1 on the row with codigo
 * 9. Both buttons are then locked, and after a delay, 1.9 s from b1pr9 or 2.3 s from b2pr9,
 * siguiente finishes the game at ten answers or opens a random unanswered question.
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

public class MainP9Activity extends AppCompatActivity {

    /**
     * contador stages label placement (0, 1 after the winner, 2 after the other); numpre is the
     * drawn next question and verificador1 its stored flag.
     */
    private int numaleatorio,numeroganador,cantidadpreguntas,numpre,numcontinuar,verificador,verificador1,contador;
    /**
     * op1 and op2 mark whether b1pr9 or b2pr9 already has a label.
     */
    private boolean op1,op2;
    TextView txtp9,imgp9;
    Button b1pr9,b2pr9;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_p9);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        b1pr9 = findViewById(R.id.b1pr9);
        b2pr9 = findViewById(R.id.b2pr9);
        imgp9 = findViewById(R.id.imgp9);
        txtp9 = findViewById(R.id.txtp9);
        numeroganador = 2;
        cantidadpreguntas = 0;
        numpre = 0;
        contador = 0;
        verificador = 0;
        verificador1 = 0;
        op1 = false;
        op2 = false;
        // The buttons must carry their "1" and "2" labels before any tap, since the answer is
        // judged by that text.
        asignar();

    }

    /**
     * Must stay in this order, because asignauno only works while contador is 1.
     */
    public void asignar(){
        asignaganador();
        asignauno();
    }

    /**
     * Truncating Math.random() * 2 gives 0 or 1, so the result is 1 or 2, matching the two
     * buttons.
     */
    public int numeroaleatorio(){
        return (int) (Math.random() * 2) + 1;
    }

    /**
     * For example, 0.05 becomes 0.5, which truncates to 0, plus 1 gives question 1; the range is 1
     * to 10.
     */
    public int numeroaleatoriocontinuar(){
        return (int)(Math.random() * 10) + 1;
    }

    public void asignaganador(){

        // A draw of 1 makes b1pr9 the winner and 2 makes b2pr9 the winner; contador becomes 1
        // either way.
        numaleatorio = numeroaleatorio();
        if(numaleatorio==1){
            b1pr9.setBackgroundResource(R.drawable.op1);
            b1pr9.setText("2");
            op1 = true;
            contador = 1;
        }
        if(numaleatorio==2){
            b2pr9.setBackgroundResource(R.drawable.op1);
            b2pr9.setText("2");
            op2 = true;
            contador = 1;
        }
    }

    /**
     * If the draw lands on the winner, it recurses and draws again; landing on the free button
     * labels it "1" and sets contador to 2, which blocks both branches.
     */
    public void asignauno(){
        numaleatorio = numeroaleatorio();
        if(numaleatorio==1 && contador == 1){
            if(op1 == false){
                b1pr9.setBackgroundResource(R.drawable.op2);
                b1pr9.setText("1");
                op1 = true;
                contador = 2;
            }else{
                asignauno();
            }
        }
        if(numaleatorio==2 && contador == 1){
            if(op2 == false){
                b2pr9.setBackgroundResource(R.drawable.op2);
                b2pr9.setText("1");
                op2 = true;
                contador = 2;
            }else{
                asignauno();
            }
        }
    }

    /**
     * The image view gets the same imgr9 background on both outcomes; only txtp9 shows whether the
     * answer was right.
     */
    public void boton1(View v){
        if(b1pr9.getText().equals("2")){
            txtp9.setBackgroundResource(R.drawable.txtopcp9);
            imgp9.setBackgroundResource(R.drawable.imgr9);
            actualizaregistro();
        }else{
            txtp9.setBackgroundResource(R.drawable.txtfopcp9);
            imgp9.setBackgroundResource(R.drawable.imgr9);
        }
        // Disabling both buttons keeps a second tap from queuing another siguiente.
        b1pr9.setEnabled(false);
        b2pr9.setEnabled(false);


        new Handler().postDelayed(new Runnable() {
            public void run() {
                // acciones que se ejecuan tras los milisegundos
                siguiente();
            }
        }, 1900);

    }

    /**
     * Same as boton1 for b2pr9, but it waits 2300 ms instead of 1900 ms before moving on.
     */
    public void boton2(View v){
        if(b2pr9.getText().equals("2")){
            txtp9.setBackgroundResource(R.drawable.txtopcp9);
            imgp9.setBackgroundResource(R.drawable.imgr9);
            actualizaregistro();
        }else{
            txtp9.setBackgroundResource(R.drawable.txtfopcp9);
            imgp9.setBackgroundResource(R.drawable.imgr9);
        }
        b1pr9.setEnabled(false);
        b2pr9.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // acciones que se ejecuan tras los milisegundos
                siguiente();
            }
        }, 2300);

    }

    /**
     * Marks the row with codigo 9 through a connection opened and closed just for this update.
     */
    public void actualizaregistro(){
        AdminSQLiteOpenHelper admin = new AdminSQLiteOpenHelper(this,"juego",null,1);
        SQLiteDatabase bd = admin.getWritableDatabase();
        bd.execSQL("update juego set verificador = 1 where codigo = 9");
        bd.close();
    }

    /**
     * count(*) returns a single row, so the parse always runs and the count is fresh on each call.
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
     * Draws until it finds a number whose row is not flagged 1; with 3 and 9 answered, a draw of 9
     * recurses and a draw of 4 opens MainP4Activity. If no row matches, verificador1 keeps its
     * last value.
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
        // Only a count of exactly ten answered rows ends the game.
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
     * Starts the activity for the drawn number and finishes this one; a draw of 9 restarts this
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
     * Finishing here makes the isFinishing check in siguiente stop a pending delayed call.
     */
    public void menuprincipal(View v){
        Intent menuprincipal = new Intent(this,MainMenuPrincipalActivity.class);
        startActivity(menuprincipal);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        this.finish();
    }
}
