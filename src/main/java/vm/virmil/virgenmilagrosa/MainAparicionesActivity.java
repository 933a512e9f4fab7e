package vm.virmil.virgenmilagrosa;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class MainAparicionesActivity extends AppCompatActivity {

    Button bsiguiente, batras, bmenup;
    private int contador;
    TextView texto, img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_apariciones);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        bsiguiente=findViewById(R.id.bsiguiente);
        batras=findViewById(R.id.batras);
        bmenup=findViewById(R.id.bmenup);

        texto = findViewById(R.id.texto); //textView en donde aparecerán todos los textos
        img = findViewById(R.id.img);
        // Starts at page 1, but eligetexto is not called here, so the layout's own backgrounds and
        // buttons show until the first press.
        contador=1;
    }


    public void eligetexto(){
        // Every page sets texto, but img is set only on pages 2, 3, 4, 7 and 8, and other pages
        // keep the previous image. So after page 4, pages 5 and 6 show imgap2; after page 8, pages
        // 9 to 11 show imgap3; and page 1 keeps imgap1 after coming back from 2.
        if(contador ==1){
            texto.setBackgroundResource(R.drawable.tprimeraaparicion1);
            // Button visibility changes only on pages 1, 2, 10 and 11; pages 3 to 9 keep whatever
            // was set before.
            batras.setVisibility(View.INVISIBLE);
        }

        if(contador ==2){
            texto.setBackgroundResource(R.drawable.tprimeraaparicion2);
            img.setBackgroundResource(R.drawable.imgap1);
            batras.setVisibility(View.VISIBLE);
        }
        if(contador ==3){
            texto.setBackgroundResource(R.drawable.tprimeraaparicion3);
            img.setBackgroundResource(R.drawable.imgap1);
        }
        if(contador ==4){
            texto.setBackgroundResource(R.drawable.tprimeraaparicion4);
            img.setBackgroundResource(R.drawable.imgap2);
        }
        if(contador ==5){
            texto.setBackgroundResource(R.drawable.tsegundaaparicion);
        }
        if(contador ==6){
            texto.setBackgroundResource(R.drawable.tsegundaaparicion1);
        }
        if(contador ==7){
            texto.setBackgroundResource(R.drawable.tsegundaaparicion2);
            img.setBackgroundResource(R.drawable.imgap2);
        }
        if(contador ==8){
            texto.setBackgroundResource(R.drawable.tsegundaaparicion3);
            img.setBackgroundResource(R.drawable.imgap3);
        }
        if(contador ==9){
            texto.setBackgroundResource(R.drawable.terceraaparicion);
        }
        if(contador ==10){
            texto.setBackgroundResource(R.drawable.terceraaparicion1);
            // Shown again here when coming back from page 11, which hides it.
            bsiguiente.setVisibility(View.VISIBLE);
        }
        if(contador ==11){
            texto.setBackgroundResource(R.drawable.terceraaparicion2);
            bsiguiente.setVisibility(View.INVISIBLE);
        }
    }

    //método que permite avanzar páginas al pulsar botón siguiente
    public void siguiente(View v){

        //del estado 11 se pasa al 1
        if(contador == 11) {
            contador = 1;
            eligetexto(); //se invoca el método eligetexto() para modificar la imagen a mostrarse en pantalla
        }else{//si el contador no es 11 se suma uno y se pasa al siguiente estado
            contador ++;
            eligetexto(); //se invoca el método eligetexto() para modificar la imagen a mostrarse en pantalla
        }
    }

    //método que permite retroceder páginas al pulsar botón atrás
    public void atras(View v){
        //del estado 1 se pasa al último estado (11)
        if(contador == 1) {
            contador = 11;
            eligetexto();
        }else{//si el contador no es 1 se disminuye uno y se pasa al anterior estado
            contador --;
            eligetexto();
        }
    }

    //método botón para volver al menú principal
    public void menu(View v) {

        startActivity(new Intent(this,MainMenuPrincipalActivity.class)); //se abre la actividad del menu principal
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out); //animación de transición
        finish(); //cierre de la actividad actual

    }

}
