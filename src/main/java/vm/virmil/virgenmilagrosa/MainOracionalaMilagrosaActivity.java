/*
 * Shows a two-page prayer as drawable backgrounds on the texto view, in landscape with the screen
 * kept on. contador holds the page, 1 or 2; siguiente and atras change it with wrap-around and
 * call eligetexto. eligetexto sets that page's image, hiding the back button on page 1 and the
 * next button on page 2. menu returns to MainMenuOracionesActivity and finishes this screen.
 */
package vm.virmil.virgenmilagrosa;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class MainOracionalaMilagrosaActivity extends AppCompatActivity {


    TextView texto, img;
    Button bsiguiente, batras,bmenup;
    private int contador;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_oracionala_milagrosa);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//desactiva la opción vertical en la app
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        bsiguiente = findViewById(R.id.bsiguiente);
        batras = findViewById(R.id.batras);
        bmenup = findViewById(R.id.bmenup);
        texto = findViewById(R.id.texto);
        img = findViewById(R.id.img);
        // Starts on page 1 without calling eligetexto, so the layout's own content shows until a
        // button is pressed.
        contador =1;
    }


    public void eligetexto(){
        if (contador== 1) {

            texto.setBackgroundResource(R.drawable.toracionmilagrosa);
            batras.setVisibility(View.INVISIBLE);
            bsiguiente.setVisibility(View.VISIBLE);
        }if (contador== 2) {

            texto.setBackgroundResource(R.drawable.toracionmilagrosa1);
            batras.setVisibility(View.VISIBLE);
            bsiguiente.setVisibility(View.INVISIBLE);
        }
    }

    public void siguiente(View v) {
        // With two pages, forward from 2 wraps to 1 and from 1 goes to 2; atras mirrors this the
        // other way.
        if (contador ==2){

            contador = 1;
            eligetexto();
        }else{
            contador = contador+1;
            eligetexto();
        }

    }

    public void atras(View v) {
        if (contador ==1){

            contador=2;
            eligetexto();

        }else{
            contador=contador-1;
            eligetexto();
        }

    }


    public void menu(View v) {
        startActivity(new Intent(this, MainMenuOracionesActivity.class));
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();



    }
}
