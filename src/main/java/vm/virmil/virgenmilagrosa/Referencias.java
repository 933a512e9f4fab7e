/*
 * Shows reference images in landscape, with the screen kept on. contador is stepped by siguiente
 * and atras, which wrap between 1 and 11. eligetexto sets the background of imganverso and the
 * button visibility for pages 1 and 2. menu goes to MainMenuPrincipalActivity and closes this
 * screen.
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

public class Referencias extends AppCompatActivity {

    TextView imganverso;
    /**
     * The back button here is batr, found through the view id R.id.batr.
     */
    Button bsiguiente, batr, bmenup;
    private int contador;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referencias);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); //poner en horizontal
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //no apagar pantalla
        bsiguiente=findViewById(R.id.bsiguiente);
        batr=findViewById(R.id.batr);
        bmenup=findViewById(R.id.bmenup);
        imganverso=findViewById(R.id.imganverso);
        contador=1;
    }

    /**
     * Page 1 shows bsiguiente and hides batr, and page 2 does the reverse. With these buttons the
     * user moves from page 1 to page 2 and back.
     */
    public void eligetexto(){
        if(contador==1){
            imganverso.setBackgroundResource(R.drawable.referencia);
            batr.setVisibility(View.INVISIBLE);
            bsiguiente.setVisibility(View.VISIBLE);
        }
        if(contador==2){
            imganverso.setBackgroundResource(R.drawable.referencia1);
            batr.setVisibility(View.VISIBLE);
            bsiguiente.setVisibility(View.INVISIBLE);
        }
    }

    public void siguiente(View v){
        // Example: from page 2, contador becomes 3. From 11 it wraps to 1.
        if(contador==11){
            contador=1;
            eligetexto();
        }
        else{
            contador++;
            eligetexto();
        }

    }

    public void atras(View v){
        if(contador==1){
            contador=11;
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
