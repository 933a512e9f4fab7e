package vm.virmil.virgenmilagrosa;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class MainCapillaActivity extends AppCompatActivity {

    Button bsiguiente, batras, bmenup;
    private int contador;
    TextView texto, img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_capilla);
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
        // Every page sets both texto and img, so the content never depends on the direction of
        // travel. Only button visibility does: batras changes on pages 1 and 2, bsiguiente on 5
        // and 6.
        if(contador ==1){
            texto.setBackgroundResource(R.drawable.capilla1);
            img.setBackgroundResource(R.drawable.imgcapilla);
            // batras stays hidden on the first page; page 2, the next one forward, shows it again.
            batras.setVisibility(View.INVISIBLE);
        }

        if(contador ==2){
            texto.setBackgroundResource(R.drawable.capilla2);
            img.setBackgroundResource(R.drawable.imgcapilla1);
            batras.setVisibility(View.VISIBLE);
        }
        if(contador ==3){
            texto.setBackgroundResource(R.drawable.capilla3);
            img.setBackgroundResource(R.drawable.imgcapilla2);
        }
        if(contador ==4){
            texto.setBackgroundResource(R.drawable.capilla4);
            img.setBackgroundResource(R.drawable.imgcapilla4);
        }
        if(contador ==5){
            texto.setBackgroundResource(R.drawable.capilla5);
            img.setBackgroundResource(R.drawable.imgcapilla5);
            // Showing bsiguiente here undoes the hiding on page 6 when going back.
            bsiguiente.setVisibility(View.VISIBLE);
        }
        if(contador ==6){
            texto.setBackgroundResource(R.drawable.capilla6);
            img.setBackgroundResource(R.drawable.imgcapilla6);
            bsiguiente.setVisibility(View.INVISIBLE);
        }
    }

    //método que permite avanzar páginas al pulsar botón siguiente
    public void siguiente(View v){

        //del estado 6 se pasa al 1
        if(contador == 6) {
            contador = 1;
            eligetexto(); //se invoca el método eligetexto() para modificar la imagen a mostrarse en pantalla
        }else{//si el contador no es 6 se suma uno y se pasa al siguiente estado
            contador ++;
            eligetexto(); //se invoca el método eligetexto() para modificar la imagen a mostrarse en pantalla
        }
    }

    //método que permite retroceder páginas al pulsar botón atrás
    public void atras(View v){
        //del estado 1 se pasa al último estado (6)
        if(contador == 1) {
            contador = 6;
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
