package vm.virmil.virgenmilagrosa;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class MainActivity extends AppCompatActivity {

    Button btnIngresar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        btnIngresar=findViewById(R.id.btnIngresar);

    }

    public void p1(View v) {

        Intent ingresar = new Intent(this,MainMenuPrincipalActivity.class); //se define que es lo que se abrirá al pulsar el botón
        startActivity(ingresar); //se abre la actividad del menú principal
        //animación para hacer transición de imágenes
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
        // finish() drops this screen from the back stack, so Back from the main menu does not come
        // here again.
        finish(); //cierre de la actividad principal

    }

}
