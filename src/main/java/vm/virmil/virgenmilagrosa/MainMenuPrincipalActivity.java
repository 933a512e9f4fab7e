/*
 * Main menu hub. Each handler that takes a View starts one section's activity with a fade
 * transition and then finishes this activity. Sections come back by starting a new
 * MainMenuPrincipalActivity, as the prayers menu and the game instructions screen do in their
 * menuprincipal handlers.
 */
package vm.virmil.virgenmilagrosa;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class MainMenuPrincipalActivity extends AppCompatActivity {

    Button bsantacatalina;
    Button bapariciones;
    Button btest;
    Button breferencia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu_principal);
        // Locks the menu to landscape like the other screens. Unlike the game and novena readers,
        // it does not add the keep-screen-on flag.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        bsantacatalina = findViewById(R.id.bsantacatalina);
        bapariciones = findViewById(R.id.bapariciones);
        btest = findViewById(R.id.btest);
        breferencia = findViewById(R.id.breferencia);

    }

    public void santacatalina(View view) {
        Intent santacatalina = new Intent(this, MainSantaCatalinaActivity.class);
        startActivity(santacatalina);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // finish drops this menu from the back stack, so Back from a section does not reopen it.
        this.finish();
    }

    public void apariciones(View view) {
        Intent apariciones = new Intent(this, MainAparicionesActivity.class);
        startActivity(apariciones);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        this.finish();
    }

    public void anverso(View view) {
        Intent anverso = new Intent(this, MainAnversoActivity.class);
        startActivity(anverso);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        this.finish();
    }

    public void oraciones(View view) {
        Intent oraciones = new Intent(this, MainMenuOracionesActivity.class);
        startActivity(oraciones);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        this.finish();
    }

    public void capilla(View view) {
        Intent capilla = new Intent(this, MainCapillaActivity.class);
        startActivity(capilla);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        this.finish();
    }


    /**
     * test opens MainVirgenMilagrosa.
     */
    public void test(View view) {
        Intent virgenmilagrosa = new Intent(this, MainVirgenMilagrosa.class);
        startActivity(virgenmilagrosa);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        this.finish();
    }


    public void referencias(View view) {
        Intent referencias = new Intent(this, Referencias.class);
        startActivity(referencias);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        this.finish();
    }

    /**
     * The game goes through MainInstruccionesJuegoActivity, whose ingresarjuego prepares the
     * "juego" table before a question screen is picked.
     */
    public void juego(View view) {
        Intent juego = new Intent(this, MainInstruccionesJuegoActivity.class);
        startActivity(juego);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        this.finish();
    }


}
