/*
 * Robolectric tests of the reading screens. Each one shows its pages as the background of one
 * view, moves between them with next and back arrows, and leaves through bmenup to the menu it
 * belongs to. lee walks every page of each screen forward and back. A second test checks the side
 * picture that changes with the page on two screens, and a third checks that each button of the
 * prayers menu starts its screen.
 */
package vm.virmil.virgenmilagrosa;

import static org.junit.Assert.assertEquals;
import static vm.virmil.virgenmilagrosa.Pantallas.abre;
import static vm.virmil.virgenmilagrosa.Pantallas.cadaBotonAbreSuPantalla;
import static vm.virmil.virgenmilagrosa.Pantallas.lee;
import static vm.virmil.virgenmilagrosa.Pantallas.pagina;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LecturaTest {

    @Test
    public void cadaLecturaPasaSusPaginasYVuelveASuMenu() {
        // principal and oraciones are the menus that bmenup must start: the first six readings
        // return to the main menu and the last four to the prayers menu.
        Class<?> principal = MainMenuPrincipalActivity.class;
        Class<?> oraciones = MainMenuOracionesActivity.class;
        lee(MainSantaCatalinaActivity.class, R.id.texto, R.id.batras, principal,
                R.drawable.tsantacatalina, R.drawable.tsantacatalina1, R.drawable.tsantacatalina2);
        // All three apparitions form one run of eleven pages: four for the first, four for the
        // second and three for the third.
        lee(MainAparicionesActivity.class, R.id.texto, R.id.batras, principal,
                R.drawable.tprimeraaparicion1, R.drawable.tprimeraaparicion2, R.drawable.tprimeraaparicion3,
                R.drawable.tprimeraaparicion4, R.drawable.tsegundaaparicion, R.drawable.tsegundaaparicion1,
                R.drawable.tsegundaaparicion2, R.drawable.tsegundaaparicion3, R.drawable.terceraaparicion,
                R.drawable.terceraaparicion1, R.drawable.terceraaparicion2);
        lee(MainAnversoActivity.class, R.id.imganverso, R.id.batras, principal,
                R.drawable.anverso, R.drawable.anverso1, R.drawable.anverso2, R.drawable.anverso3,
                R.drawable.anverso4, R.drawable.anverso5, R.drawable.anverso6);
        lee(MainCapillaActivity.class, R.id.texto, R.id.batras, principal,
                R.drawable.capilla1, R.drawable.capilla2, R.drawable.capilla3, R.drawable.capilla4,
                R.drawable.capilla5, R.drawable.capilla6);
        lee(MainVirgenMilagrosa.class, R.id.texto, R.id.batras, principal,
                R.drawable.vm, R.drawable.vm1, R.drawable.vm2);
        // Referencias has batr as its back arrow instead of batras.
        lee(Referencias.class, R.id.imganverso, R.id.batr, principal,
                R.drawable.referencia, R.drawable.referencia1);
        lee(MainFavorGraciasActivity.class, R.id.texto, R.id.batras, oraciones,
                R.drawable.tfavor, R.drawable.tfavor1);
        lee(MainOracionesAdicionalesActivity.class, R.id.texto, R.id.batras, oraciones,
                R.drawable.toracionad0, R.drawable.toracionad);
        lee(MainOracionalaMilagrosaActivity.class, R.id.texto, R.id.batras, oraciones,
                R.drawable.toracionmilagrosa, R.drawable.toracionmilagrosa1);
        lee(MainRosarioActivity.class, R.id.imganverso, R.id.batras, oraciones,
                R.drawable.rosario, R.drawable.rosario1, R.drawable.rosario2, R.drawable.rosario3,
                R.drawable.rosario4, R.drawable.rosario5, R.drawable.rosario6);
    }

    /** The pictures beside the text follow the pages of the chapel; apparitions keep the last one. */
    @Test
    public void lasImagenesSiguenALasPaginas() {
        Activity capilla = abre(MainCapillaActivity.class);
        int[] imagenes = {R.drawable.imgcapilla, R.drawable.imgcapilla1, R.drawable.imgcapilla2,
                R.drawable.imgcapilla4, R.drawable.imgcapilla5, R.drawable.imgcapilla6};
        // Each picture is read before the forward press, so entry i is the picture shown on page i
        // + 1.
        for (int i = 0; i < imagenes.length; i++) {
            assertEquals(imagenes[i], pagina(capilla, R.id.img));
            capilla.findViewById(R.id.bsiguiente).performClick();
        }
        Activity apariciones = abre(MainAparicionesActivity.class);
        // The pictures run imgap1 on pages 1 to 3, imgap2 on pages 4 to 7 and imgap3 on pages 8 to
        // 11.
        int[] cada = {R.drawable.imgap1, R.drawable.imgap1, R.drawable.imgap1, R.drawable.imgap2, R.drawable.imgap2,
                R.drawable.imgap2, R.drawable.imgap2, R.drawable.imgap3, R.drawable.imgap3, R.drawable.imgap3,
                R.drawable.imgap3};
        for (int i = 0; i < cada.length; i++) {
            assertEquals(cada[i], pagina(apariciones, R.id.img));
            apariciones.findViewById(R.id.bsiguiente).performClick();
        }
    }

    @Test
    public void cadaBotonDelMenuDeOracionesAbreSuPantalla() {
        // The menuprincipal row checks that the prayers menu also leads back to the main menu.
        Object[][] botones = {
                {R.string.favorgracias, MainFavorGraciasActivity.class},
                {R.string.oracionesadicionales, MainOracionesAdicionalesActivity.class},
                {R.string.rosario, MainRosarioActivity.class},
                {R.string.novena, MainMenuNovena.class},
                {R.string.oracionmilagrosa, MainOracionalaMilagrosaActivity.class},
                {R.string.menuprincipal, MainMenuPrincipalActivity.class},
        };
        cadaBotonAbreSuPantalla(MainMenuOracionesActivity.class, botones);
    }
}
