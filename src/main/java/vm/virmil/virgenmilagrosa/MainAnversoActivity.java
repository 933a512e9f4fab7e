package vm.virmil.virgenmilagrosa;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class MainAnversoActivity extends AppCompatActivity {


    Button bsiguiente, batras, bmenup;
    private int contador;//  contador que cuenta las páginas
    TextView imganverso;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_anverso);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        bsiguiente=findViewById(R.id.bsiguiente);
        batras=findViewById(R.id.batras);
        bmenup=findViewById(R.id.bmenup);

        imganverso = findViewById(R.id.imganverso); //textView en donde aparecerán todas las imagenes

        // Starts at page 1, but eligetexto is not called here, so the layout's own background and
        // button visibility show until the first press.
        contador=1;
    }

    //método que muestra la imagen correspondiente al contador
    public void eligetexto(){
        // Pages 1 to 7 map to anverso through anverso6. Only pages 1, 2, 6 and 7 set button
        // visibility; the others keep what the previous page left. For example, going back from 7
        // to 6 shows bsiguiente again, and it stays visible from 6 back to 5.
        if(contador ==1){
            imganverso.setBackgroundResource(R.drawable.anverso);
            // batras stays hidden on page 1; page 2, the next page forward, shows it again.
            batras.setVisibility(View.INVISIBLE);

        }
        if(contador ==2){
            imganverso.setBackgroundResource(R.drawable.anverso1);
            batras.setVisibility(View.VISIBLE);
            bsiguiente.setVisibility(View.VISIBLE);

        }
        if(contador ==3){
            imganverso.setBackgroundResource(R.drawable.anverso2);

        }
        if(contador ==4){
            imganverso.setBackgroundResource(R.drawable.anverso3);
        }
        if(contador ==5){
            imganverso.setBackgroundResource(R.drawable.anverso4);
        }
        if(contador ==6){
            imganverso.setBackgroundResource(R.drawable.anverso5);
            bsiguiente.setVisibility(View.VISIBLE);
        }
        if(contador ==7){
            imganverso.setBackgroundResource(R.drawable.anverso6);
            bsiguiente.setVisibility(View.INVISIBLE);
        }
    }

    //método que permite avanzar páginas al pulsar botón siguiente
    public void siguiente(View v){
        //del estado 7 se pasa al 1
        if(contador == 7) {
            contador = 1;
            eligetexto(); //se invoca el método eligetexto() para modificar la imagen a mostrarse en pantalla
        }else{//si el contador no es 7 se suma uno y se pasa al siguiente estado
            contador ++;
            eligetexto(); //se invoca el método eligetexto() para modificar la imagen a mostrarse en pantalla
        }
    }

    //método que permite retroceder páginas al pulsar botón atrás
    public void atras(View v){

        //del estado 1 se pasa al último estado (7)
        if(contador == 1) {
            contador = 7;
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
