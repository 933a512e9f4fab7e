/*
 * Robolectric tests of how the app is entered. The launcher intent must resolve to MainActivity,
 * and its Ingresar button must open the main menu and close itself. Each labelled button of the
 * main menu must start its own screen. Both tests drive the screens through the Pantallas helpers,
 * which press buttons by the word they show and read the intent that was started.
 */
package vm.virmil.virgenmilagrosa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vm.virmil.virgenmilagrosa.Pantallas.abrio;
import static vm.virmil.virgenmilagrosa.Pantallas.cadaBotonAbreSuPantalla;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InicioTest {

    /** The app as a person starts it: the launcher's intent, then the Ingresar button. */
    @Test
    public void abreDesdeElLanzador() throws Exception {
        // The package manager resolves the launcher intent from the manifest, so a screen without
        // the launcher entry leaves this null and the next line fails.
        Intent lanzador = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("vm.virmil.virgenmilagrosa");
        assertEquals(MainActivity.class.getName(), lanzador.getComponent().getClassName());

        // The activity is built from the class name the intent carries, so the screen under test
        // is the one the manifest declares.
        Activity inicio = Robolectric.buildActivity(
                Class.forName(lanzador.getComponent().getClassName()).asSubclass(Activity.class), lanzador)
                .setup().get();
        assertTrue(inicio.findViewById(R.id.btnIngresar).performClick());
        abrio(inicio, MainMenuPrincipalActivity.class);
        // The start screen must finish after it opens the menu, so Back does not return to it.
        assertTrue(inicio.isFinishing());
    }

    @Test
    public void cadaBotonDelMenuPrincipalAbreSuPantalla() {
        // Each row pairs the string resource of a button's word with the screen class that button
        // must start.
        Object[][] botones = {
                {R.string.santacatalina, MainSantaCatalinaActivity.class},
                {R.string.apariciones, MainAparicionesActivity.class},
                {R.string.virgen, MainVirgenMilagrosa.class},
                {R.string.referencias, Referencias.class},
                {R.string.anverso, MainAnversoActivity.class},
                {R.string.oraciones, MainMenuOracionesActivity.class},
                {R.string.capilla, MainCapillaActivity.class},
                {R.string.juego, MainInstruccionesJuegoActivity.class},
        };
        cadaBotonAbreSuPantalla(MainMenuPrincipalActivity.class, botones);
    }
}
