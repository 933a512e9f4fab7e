/*
 * Shows a seven-page sequence of rosary images in landscape, with the screen kept on, one page at
 * a time. contador holds the current page, 1 to 7. siguiente and atras step it forward or back,
 * wrapping at both ends, and then eligetexto sets the matching drawable behind imganverso and
 * shows or hides the back and next buttons. menu leaves for MainMenuOracionesActivity.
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

public class MainRosarioActivity extends AppCompatActivity {
    TextView imganverso;
    Button bsiguiente, batras, bmenup;
    /**
     * Current page, 1 to 7. It is not saved in the instance state, so a recreated activity starts
     * again at page 1.
     */
    private int contador;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_rosario);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); //poner en horizontal
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //no apagar pantalla
        bsiguiente=findViewById(R.id.bsiguiente);
        batras=findViewById(R.id.batras);
        bmenup=findViewById(R.id.bmenup);
        imganverso=findViewById(R.id.imganverso);
        contador=1;
    }

    /**
     * Each page sets only what it changes. Pages 3 to 5 leave both buttons as the previous page
     * set them, so going from page 2 to page 3 keeps batras and bsiguiente visible.
     */
    public void eligetexto(){
        if(contador==1){
            imganverso.setBackgroundResource(R.drawable.rosario);
            batras.setVisibility(View.INVISIBLE);
        }
        if(contador==2){
            imganverso.setBackgroundResource(R.drawable.rosario1);
            batras.setVisibility(View.VISIBLE);
            bsiguiente.setVisibility(View.VISIBLE);
        }
        if(contador==3){
            imganverso.setBackgroundResource(R.drawable.rosario2);
        }
        if(contador==4){
            imganverso.setBackgroundResource(R.drawable.rosario3);
        }
        if(contador==5){
            imganverso.setBackgroundResource(R.drawable.rosario4);
        }
        if(contador==6){
            imganverso.setBackgroundResource(R.drawable.rosario5);
            bsiguiente.setVisibility(View.VISIBLE);
        }
        if(contador==7){
            imganverso.setBackgroundResource(R.drawable.rosario6);
            bsiguiente.setVisibility(View.INVISIBLE);
        }
    }
    public void siguiente(View v){
        // Page 7 hides bsiguiente, so this wrap to page 1 runs only while that button is still
        // showing.
        if(contador==7){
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
            contador=7;
            eligetexto();
        }
        else{
            contador--;
            eligetexto();
        }
    }
    public void menu(View v){
        Intent intent = new Intent(this, MainMenuOracionesActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);//colocar animacion al cambiar de actividad
        // finish removes this screen, so pressing back from the menu does not return to it.
        finish();
    }
}
