package vm.virmil.virgenmilagrosa;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class MainFavorGraciasActivity extends AppCompatActivity {

    Button bsiguiente, batras, bmenup;
    private int contador;
    TextView texto, img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_favor_gracias);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        bsiguiente=findViewById(R.id.bsiguiente);
        batras=findViewById(R.id.batras);
        bmenup=findViewById(R.id.bmenup);

        texto = findViewById(R.id.texto); //textView en donde aparecerán todos los textos
        img = findViewById(R.id.img);
        // Starts at page 1, but eligetexto is not called here, so the layout's own background and
        // buttons show until the first press.
        contador=1;
    }


    public void eligetexto(){
        // Two pages only. Each page sets both buttons, so page 1 shows only bsiguiente and page 2
        // shows only batras.
        if(contador ==1){
            texto.setBackgroundResource(R.drawable.tfavor);
            batras.setVisibility(View.INVISIBLE);
            bsiguiente.setVisibility(View.VISIBLE);
        }

        if(contador ==2){
            texto.setBackgroundResource(R.drawable.tfavor1);
            batras.setVisibility(View.VISIBLE);
            bsiguiente.setVisibility(View.INVISIBLE);
        }

    }

    //método que permite avanzar páginas al pulsar botón siguiente
    public void siguiente(View v){

        //del estado 2 se pasa al 1
        if(contador == 2) {
            contador = 1;
            eligetexto(); //se invoca el método eligetexto() para modificar la imagen a mostrarse en pantalla
        }else{//si el contador no es 2 se suma uno y se pasa al siguiente estado
            contador ++;
            eligetexto(); //se invoca el método eligetexto() para modificar la imagen a mostrarse en pantalla
        }
    }

    //método que permite retroceder páginas al pulsar botón atrás
    public void atras(View v){
        //del estado 1 se pasa al último estado (2)
        if(contador == 1) {
            contador = 2;
            eligetexto();
        }else{//si el contador no es 1 se disminuye uno y se pasa al anterior estado
            contador --;
            eligetexto();
        }
    }

    //método botón para volver al menú de oraciones
    public void menu(View v) {

        startActivity(new Intent(this,MainMenuOracionesActivity.class)); //se abre la actividad del menu de oraciones
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out); //animación de transición
        // Because this screen finishes when leaving, Back from the prayers menu does not return
        // here.
        finish(); //cierre de la actividad actual

    }

}
