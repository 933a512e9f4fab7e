/*
 * Prayers menu. Each handler that takes a View starts one target screen, either a prayer screen,
 * MainMenuNovena or the main menu, using a fade transition. It then finishes this activity, so the
 * target replaces this menu.
 */
package vm.virmil.virgenmilagrosa;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class MainMenuOracionesActivity extends AppCompatActivity {

    Button bsantacatalina;
    Button bapariciones;
    Button btest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu_oraciones);
        //Para que la pantalla quede en modo horizontal landspace
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        bsantacatalina = findViewById(R.id.bsantacatalina);
        bapariciones = findViewById(R.id.bapariciones);
        btest = findViewById(R.id.btest);

    }


    public void favorgracias(View view) {
        Intent favorgracias = new Intent(this, MainFavorGraciasActivity.class);
        startActivity(favorgracias);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // finish comes after startActivity, so the new screen takes the place of this one instead
        // of stacking on top of it, and Back does not come here.
        this.finish();
    }

    public void oracionesadicionales(View view) {
        Intent oracionesadicionales = new Intent(this, MainOracionesAdicionalesActivity.class);
        startActivity(oracionesadicionales);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        this.finish();
    }

    public void rosario(View view) {
        Intent rosario = new Intent(this, MainRosarioActivity.class);
        startActivity(rosario);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        this.finish();
    }

    /**
     * Opens MainMenuNovena, whose onCreate creates the novena row when it is missing.
     */
    public void novena(View view) {
        Intent novena = new Intent(this, MainMenuNovena.class);
        startActivity(novena);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        this.finish();
    }


    /**
     * Returns to MainMenuPrincipalActivity, whose oraciones handler is what opens this menu.
     */
    public void menuprincipal(View view) {
        Intent menuprincipal = new Intent(this, MainMenuPrincipalActivity.class);
        startActivity(menuprincipal);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        this.finish();
    }

    public void oracionmilagrosa(View view) {
        Intent oracionmilagrosa = new Intent(this, MainOracionalaMilagrosaActivity.class);
        startActivity(oracionmilagrosa);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        this.finish();
    }
}
