/*
 * Pages through three text images in landscape, with the screen kept on. contador holds the page,
 * 1 to 3. siguiente and atras change it with wrap-around and call eligetexto, which sets the
 * drawable behind texto, hides batras on page 1 and hides bsiguiente on page 3. menu returns to
 * MainMenuPrincipalActivity and closes this screen.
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

public class MainSantaCatalinaActivity extends AppCompatActivity {
    TextView texto, img;
    Button bsiguiente, batras, bmenup;
    private int contador;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_santa_catalina);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); //poner en horizontal
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //no apagar pantalla
        bsiguiente=findViewById(R.id.bsiguiente);
        batras=findViewById(R.id.batras);
        bmenup=findViewById(R.id.bmenup);
        texto=findViewById(R.id.texto);
        img=findViewById(R.id.img);
        contador=1;
    }

    /**
     * Until siguiente or atras first calls this, the page shown and the button states are whatever
     * the layout sets.
     */
    public void eligetexto(){
        if(contador==1){
            texto.setBackgroundResource(R.drawable.tsantacatalina);
            batras.setVisibility(View.INVISIBLE);
        }
        if(contador==2){
            texto.setBackgroundResource(R.drawable.tsantacatalina1);
            batras.setVisibility(View.VISIBLE);
            bsiguiente.setVisibility(View.VISIBLE);
        }
        if(contador==3){
            texto.setBackgroundResource(R.drawable.tsantacatalina2);
            // Only bsiguiente is touched here. batras stays as the previous page left it, which is
            // visible after page 2.
            bsiguiente.setVisibility(View.INVISIBLE);
        }
    }
    public void siguiente(View v){
        if(contador==3){
            contador=1;
            eligetexto();
        }
        else{
            contador++;
            eligetexto();
        }

    }

    public void atras(View v){
        // Page 1 hides batras, so this wrap to page 3 runs only while the button is still visible
        // from the layout.
        if(contador==1){
            contador=3;
            eligetexto();
        }
        else{
            contador--;
            eligetexto();
        }
    }
    public void menu(View v){
        Intent intent = new Intent(this, MainMenuPrincipalActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);//colocar animacion al cambiar de actividad
        finish();
    }
}
