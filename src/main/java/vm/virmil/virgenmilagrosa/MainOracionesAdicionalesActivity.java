/*
 * Pages through two additional prayers drawn as backgrounds on the texto view, toracionad0 on page
 * 1 and toracionad on page 2, in landscape with the screen kept on. siguiente and atras flip
 * contador between 1 and 2 with wrap-around and call eligetexto. eligetexto sets the image and
 * hides the back button on page 1 and the next button on page 2. menu returns to
 * MainMenuOracionesActivity.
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

public class MainOracionesAdicionalesActivity extends AppCompatActivity {
    TextView texto, img;
    Button bsiguiente, batras,bmenup;
    private int contador;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_oraciones_adicionales);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//desactiva la opción vertical en la app
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        bsiguiente = findViewById(R.id.bsiguiente);
        batras = findViewById(R.id.batras);
        bmenup = findViewById(R.id.bmenup);
        texto = findViewById(R.id.texto);
        img = findViewById(R.id.img);
        // Page 1 is the start, but eligetexto is not called here, so the layout's own content is
        // shown first.
        contador =1;
    }
    public void eligetexto(){
        if (contador== 1) {

            texto.setBackgroundResource(R.drawable.toracionad0);
            batras.setVisibility(View.INVISIBLE);
            bsiguiente.setVisibility(View.VISIBLE);
        }if (contador== 2) {

            texto.setBackgroundResource(R.drawable.toracionad);
            batras.setVisibility(View.VISIBLE);
            bsiguiente.setVisibility(View.INVISIBLE);
        }
    }

    public void siguiente(View v) {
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


    /**
     * Finishing after the fade removes this screen from the back stack, so Back from the prayer
     * menu does not return here.
     */
    public void menu(View v) {
        startActivity(new Intent(this, MainMenuOracionesActivity.class));
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();



    }
}
