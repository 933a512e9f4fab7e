/*
 * Robolectric tests of the quiz, which has ten question screens backed by a "juego" table. The
 * verificador column of each row, in codigo order, records whether that question was answered
 * right. The helpers read and set those marks directly in the database, enter the game from its
 * instructions screen, and advance the main looper so the delayed jump to the next screen runs.
 * The tests check that entering resets ten unmarked rows and that only the right answer marks a
 * row. They also check that the last right answer ends the game and that the final screen shows
 * its buttons only after its animation.
 */
package vm.virmil.virgenmilagrosa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vm.virmil.virgenmilagrosa.Pantallas.abre;
import static vm.virmil.virgenmilagrosa.Pantallas.abrio;
import static vm.virmil.virgenmilagrosa.Pantallas.base;
import static vm.virmil.virgenmilagrosa.Pantallas.pagina;
import static vm.virmil.virgenmilagrosa.Pantallas.pulsa;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JuegoTest {

    /**
     * Question n sits at index n - 1, and siguePreguntaSinMarcar maps a started class back to its
     * row through this order.
     */
    static final List<Class<?>> PREGUNTAS = Arrays.asList(MainP1Activity.class, MainP2Activity.class,
            MainP3Activity.class, MainP4Activity.class, MainP5Activity.class, MainP6Activity.class,
            MainP7Activity.class, MainP8Activity.class, MainP9Activity.class, MainP10Activity.class);

    /** The verificador of every row in codigo order, e.g. "0000000000". */
    static String marcas() {
        SQLiteDatabase bd = base("juego");
        Cursor c = bd.rawQuery("select verificador from juego order by codigo", null);
        StringBuilder marcas = new StringBuilder();
        while (c.moveToNext()) marcas.append(c.getInt(0));
        c.close();
        bd.close();
        return marcas.toString();
    }

    /** Sets verificador on every row, or on row codigo alone. */
    static void marca(int valor, String... codigo) {
        ContentValues v = new ContentValues();
        v.put("verificador", valor);
        SQLiteDatabase bd = base("juego");
        // With no codigo, both the selection and its arguments are null, so every row is updated;
        // with one codigo, only the row whose codigo equals it is updated.
        bd.update("juego", v, codigo.length == 0 ? null : "codigo = ?", codigo.length == 0 ? null : codigo);
        bd.close();
    }

    static Activity entra() {
        // Pressing jugar on the instructions screen starts a question, and the returned activity
        // still holds that started intent for siguePreguntaSinMarcar.
        Activity a = abre(MainInstruccionesJuegoActivity.class);
        pulsa(a, R.string.jugar);
        return a;
    }

    /** Lets the delayed steps run; each screen change also moves the looper's clock a frame on. */
    static void espera(long milisegundos) {
        // idleFor runs every posted callback due within the span. The tests wait 2500 ms after an
        // answer and 7000 to 8000 ms on the final screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milisegundos));
    }

    /** a started a question screen whose row is still unmarked, and finished. */
    static void siguePreguntaSinMarcar(Activity a) throws Exception {
        String clase = shadowOf(a).getNextStartedActivity().getComponent().getClassName();
        // indexOf gives -1 for a class outside PREGUNTAS, so n becomes 0 and the next assertion
        // fails with the class name.
        int n = PREGUNTAS.indexOf(Class.forName(clase)) + 1;
        assertTrue(clase, n > 0);
        // The started question's row must still be 0, so the game never sends the player to a
        // question already answered right.
        assertEquals(clase, '0', marcas().charAt(n - 1));
        assertTrue(a.isFinishing());
    }

    @Test
    public void entrarSiembraDiezPreguntasYVolverAEntrarLasLimpia() throws Exception {
        // The first entry must leave ten rows at 0. After all rows are marked 1, entering again
        // must bring them all back to 0 and still start a question.
        siguePreguntaSinMarcar(entra());
        assertEquals("0000000000", marcas());
        marca(1);
        siguePreguntaSinMarcar(entra());
        assertEquals("0000000000", marcas());

        Activity a = abre(MainInstruccionesJuegoActivity.class);
        pulsa(a, R.string.menuprincipal);
        abrio(a, MainMenuPrincipalActivity.class);
    }

    /** Presses the button labelled "2" (right) or another one, and checks verdict, row and what follows. */
    static void responde(int n, boolean bien, int[] botones, int veredicto, int correcta, int incorrecta, int imagen)
            throws Exception {
        Activity a = abre(PREGUNTAS.get(n - 1));
        String[] etiquetas = new String[botones.length];
        Button elegido = null;
        for (int i = 0; i < botones.length; i++) {
            Button b = a.findViewById(botones[i]);
            etiquetas[i] = b.getText().toString();
            // The right answer is the button labelled "2". When bien is false, elegido ends up as
            // the last button found with another label.
            if (etiquetas[i].equals("2") == bien) elegido = b;
        }
        // The labels are sorted before the comparison, so the buttons may appear in any order but
        // must show each of 1 to 4, or 1 and 2, exactly once.
        String[] esperadas = botones.length == 4 ? new String[]{"1", "2", "3", "4"} : new String[]{"1", "2"};
        Arrays.sort(etiquetas);
        assertArrayEquals("labels of question " + n, esperadas, etiquetas);

        assertTrue(elegido.performClick());
        // For question 1, a right answer must show txtopcp1 on the verdict view and a wrong one
        // must show txtfopcp1.
        assertEquals(bien ? correcta : incorrecta, pagina(a, veredicto));
        if (imagen != 0) assertEquals(imagen, pagina(a, R.id.imgp9));
        assertEquals("row of question " + n, bien ? '1' : '0', marcas().charAt(n - 1));
        // Every answer button must be disabled after one press, so no second press can change the
        // row during the delay.
        for (int id : botones) assertFalse(a.findViewById(id).isEnabled());
        espera(2500);
        // Whether the answer was right or wrong, after 2500 ms the question must have started an
        // unmarked question and finished.
        siguePreguntaSinMarcar(a);
    }

    @Test
    public void cadaPreguntaMarcaSuFilaSoloConLaRespuestaCorrecta() throws Exception {
        int[] cuatro = {R.id.boton1P1, R.id.boton2P1, R.id.boton3P1, R.id.boton4P1};
        // Questions 7 and 8 use the ids of the first and third four-button slots as their only two
        // buttons.
        int[] dos = {R.id.boton1P1, R.id.boton3P1};
        int[] nueve = {R.id.b1pr9, R.id.b2pr9};
        // Each row holds the button ids, the verdict view id, the drawables for a right and a
        // wrong verdict, and the picture expected on imgp9; a 0 means no picture is checked.
        Object[][] preguntas = {
                {cuatro, R.id.txtPR1, R.drawable.txtopcp1, R.drawable.txtfopcp1, 0},
                {cuatro, R.id.txtPR1, R.drawable.txtopcp2, R.drawable.txtfopcp2, 0},
                {cuatro, R.id.txtPR1, R.drawable.txtopcp3, R.drawable.txtfopcp3, 0},
                {cuatro, R.id.txtPR1, R.drawable.txtopcp4, R.drawable.txtfopcp4, 0},
                {cuatro, R.id.txtPR1, R.drawable.txtopcp5, R.drawable.txtfopcp5, 0},
                {cuatro, R.id.txtPR1, R.drawable.txtopcp6, R.drawable.txtfopcp6, 0},
                {dos, R.id.txtPR1, R.drawable.txtopcp7, R.drawable.txtfopcp7, 0},
                {dos, R.id.txtPR1, R.drawable.txtopcp8, R.drawable.txtfopcp8, 0},
                {nueve, R.id.txtp9, R.drawable.txtopcp9, R.drawable.txtfopcp9, R.drawable.imgr9},
                {nueve, R.id.txtp9, R.drawable.txtopcp10, R.drawable.txtfopcp10, R.drawable.imgr10},
        };
        siguePreguntaSinMarcar(entra());
        for (int n = 1; n <= 10; n++) {
            Object[] p = preguntas[n - 1];
            // The wrong answer comes first, so it must leave the row at 0 before the right answer
            // sets it to 1.
            for (boolean bien : new boolean[]{false, true}) {
                responde(n, bien, (int[]) p[0], (Integer) p[1], (Integer) p[2], (Integer) p[3], (Integer) p[4]);
            }
            // All marks are cleared, then the question is answered and left by the menu before the
            // delay ends. After 2500 ms only the menu may have been started, so leaving must stop
            // the pending jump to another question.
            marca(0);
            Activity a = abre(PREGUNTAS.get(n - 1));
            a.findViewById(((int[]) p[0])[0]).performClick();
            pulsa(a, R.string.menuprincipal);
            espera(2500);
            abrio(a, MainMenuPrincipalActivity.class);
            assertNull("question " + n + " went on after the menu", shadowOf(a).getNextStartedActivity());
        }
    }

    @Test
    public void laDecimaRespuestaCorrectaTerminaElJuego() {
        entra();
        // Every row except row 4 is marked, so a right answer to question 4 leaves none unmarked
        // and must lead to MainFinJuegoActivity instead of a question.
        marca(1);
        marca(0, "4");
        Activity a = abre(MainP4Activity.class);
        for (int id : new int[]{R.id.boton1P1, R.id.boton2P1, R.id.boton3P1, R.id.boton4P1}) {
            Button b = a.findViewById(id);
            if (b.getText().toString().equals("2")) b.performClick();
        }
        espera(2500);
        abrio(a, MainFinJuegoActivity.class);
    }

    @Test
    public void elFinalMuestraSusBotonesTrasLaAnimacionYVuelveAJugar() throws Exception {
        entra();
        marca(1);
        Activity fin = abre(MainFinJuegoActivity.class);
        // At 7000 ms both buttons must still be hidden. By 8000 ms the picture must be
        // imgfinjuego1 and the buttons visible, because pulsa finds only visible buttons.
        espera(7000);
        assertEquals(View.INVISIBLE, fin.findViewById(R.id.btnijugar).getVisibility());
        assertEquals(View.INVISIBLE, fin.findViewById(R.id.bmenup).getVisibility());
        espera(1000);
        assertEquals(R.drawable.imgfinjuego1, pagina(fin, R.id.imganverso));
        pulsa(fin, R.string.volverajugar);
        // Volver a jugar must clear every mark and start an unmarked question.
        assertEquals("0000000000", marcas());
        siguePreguntaSinMarcar(fin);

        fin = abre(MainFinJuegoActivity.class);
        espera(8000);
        pulsa(fin, R.string.menuprincipal);
        abrio(fin, MainMenuPrincipalActivity.class);
    }
}
