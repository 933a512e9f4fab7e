/*
 * Seven-page reader for the full novena. contador picks a page from 1 to 7, and siguiente and
 * atras move it with wraparound at both ends. eligetexto sets the matching background image on
 * imganverso and adjusts the next and back buttons. menu goes back to MainMenuNovena.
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

public class MainNovenaActivity extends AppCompatActivity {

    Button bsiguiente;
    Button batras;
    Button bmenup;

    TextView imganverso;

    /**
     * Current page. It starts at 1 and stays in 1 to 7 through siguiente and atras.
     */
    private int contador;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_novena);
        //Para que la pantalla quede en modo horizontal landspace
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        //Para que la pantalla se mantenga encendida sin apagarse
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        bsiguiente = findViewById(R.id.bsiguiente);
        batras = findViewById(R.id.batras);
        bmenup = findViewById(R.id.bmenup);
        imganverso = findViewById(R.id.imganverso);

        contador=1;
    }

    /**
     * Page 1 shows the drawable novena, and each later page n shows novena followed by n-1, so
     * contador 4 shows novena3. Page 1 hides back, page 2 shows back and next, page 6 shows next
     * and page 7 hides next. Other pages leave button visibility as it was.
     */
    public void eligetexto(){
        if (contador==1){
            imganverso.setBackgroundResource(R.drawable.novena);
            batras.setVisibility(View.INVISIBLE);
        }

        if (contador==2){
            imganverso.setBackgroundResource(R.drawable.novena1);
            batras.setVisibility(View.VISIBLE);
            bsiguiente.setVisibility(View.VISIBLE);
        }

        if (contador==3){
            imganverso.setBackgroundResource(R.drawable.novena2);
        }

        if (contador==4){
            imganverso.setBackgroundResource(R.drawable.novena3);
        }

        if (contador==5){
            imganverso.setBackgroundResource(R.drawable.novena4);
        }

        if (contador==6){
            imganverso.setBackgroundResource(R.drawable.novena5);
            bsiguiente.setVisibility(View.VISIBLE);
        }

        if (contador==7){
            imganverso.setBackgroundResource(R.drawable.novena6);
            bsiguiente.setVisibility(View.INVISIBLE);
        }


    }


    public void siguiente(View view) {
        // Next from page 7 wraps to page 1.
        if(contador==7){
            contador = 1;
            eligetexto();
        }else{
            contador = contador+1;
            eligetexto();
        }
    }

    public void atras(View view) {
        // Back from page 1 wraps to page 7.
        if(contador==1){
            contador = 7;
            eligetexto();
        }else{
            contador = contador-1;
            eligetexto();
        }
    }


    //regresar al menú novenas
    public void menu(View view) {
        Intent menu = new Intent(this, MainMenuNovena.class);
        startActivity(menu);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        this.finish();
    }

}
