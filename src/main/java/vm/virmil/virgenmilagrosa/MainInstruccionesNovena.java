/*
 * Three-page instruction viewer for the novena. contador selects the page, siguiente and atras
 * step it forward and back with wraparound, and eligetexto redraws the background image and button
 * visibility for that page. finalizar records instrucc = 1 on row codigo 1 of the "novena" table
 * and returns to MainMenuNovena.
 */
package vm.virmil.virgenmilagrosa;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class MainInstruccionesNovena extends AppCompatActivity {

    Button bsiguiente;
    Button batras;
    Button bmenup;
    Button bfinalizanov;
    TextView imganverso;

    /**
     * Current page, kept between 1 and 3 by siguiente and atras.
     */
    private int contador;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_instrucciones_novena);
        //Para que la pantalla quede en modo horizontal landspace
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        //Para que la pantalla se mantenga encendida sin apagarse
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        bsiguiente = findViewById(R.id.bsiguiente);
        batras = findViewById(R.id.batras);
        bmenup = findViewById(R.id.bmenup);
        imganverso = findViewById(R.id.imganverso);
        bfinalizanov = findViewById(R.id.bfinalizanov);

        contador=1;
    }

    /**
     * Page 1 hides the back button. Page 2 shows back and next and hides the finish button. Page 3
     * swaps next for finish. A button a page does not touch keeps its last visibility.
     */
    public void eligetexto(){
        if (contador==1){
            imganverso.setBackgroundResource(R.drawable.insnovenauno);
            batras.setVisibility(View.INVISIBLE);
        }

        if (contador==2){
            imganverso.setBackgroundResource(R.drawable.insnovenados);
            batras.setVisibility(View.VISIBLE);
            bsiguiente.setVisibility(View.VISIBLE);
            bfinalizanov.setVisibility(View.INVISIBLE);
        }

        if (contador==3){
            imganverso.setBackgroundResource(R.drawable.insnovenatres);
            bsiguiente.setVisibility(View.INVISIBLE);
            bfinalizanov.setVisibility(View.VISIBLE);
        }

    }


    public void siguiente(View view) {
        // Next from page 3 wraps to page 1 instead of going to 4.
        if(contador==3){
            contador = 1;
            eligetexto();
        }else{
            contador = contador+1;
            eligetexto();
        }
    }

    public void atras(View view) {
        // Back from page 1 wraps to page 3.
        if(contador==1){
            contador = 3;
            eligetexto();
        }else{
            contador = contador-1;
            eligetexto();
        }
    }

    public void finalizar(View view) {
        AdminSQLiteOpenHelper admin = new AdminSQLiteOpenHelper(this, "novena", null, 1);
        SQLiteDatabase BaseDeDatos = admin.getWritableDatabase();

        // MainMenuNovena.ingreso creates row codigo 1 when it is missing. Without that row, this
        // update changes no rows.
        BaseDeDatos.execSQL("update novena set instrucc = 1 where codigo = 1");
        BaseDeDatos.close();

        //regresar al menú novena
        Intent menunovena = new Intent(this, MainMenuNovena.class);
        startActivity(menunovena);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        this.finish();

    }
}
