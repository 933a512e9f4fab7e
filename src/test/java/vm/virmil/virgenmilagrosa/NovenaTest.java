/*
 * Robolectric tests of the novena screens, backed by a "novena" table whose row 1 holds fecha as
 * yyyy-MM-dd, instrucc and automati. The helpers read that row as one string, overwrite one of its
 * columns, and format a date some days back. The tests check that the menu creates the row only
 * once and that reset clears automati. They check that each menu button and each manual day shows
 * its pages and that finishing the instructions sets instrucc. They also check that the guided
 * novena picks its daily page from the days elapsed since fecha, across a summer-time change, and
 * falls back to day 1 when fecha is too old or cannot be read.
 */
package vm.virmil.virgenmilagrosa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vm.virmil.virgenmilagrosa.Pantallas.abre;
import static vm.virmil.virgenmilagrosa.Pantallas.abrio;
import static vm.virmil.virgenmilagrosa.Pantallas.base;
import static vm.virmil.virgenmilagrosa.Pantallas.cadaBotonAbreSuPantalla;
import static vm.virmil.virgenmilagrosa.Pantallas.pagina;
import static vm.virmil.virgenmilagrosa.Pantallas.pulsa;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class NovenaTest {

    /** Row 1 as fecha, instrucc, automati; and how many rows the table holds. */
    static String fila() {
        SQLiteDatabase bd = base("novena");
        // The subquery counts every row, so the string ends in " x1" only while the table holds a
        // single row.
        Cursor c = bd.rawQuery("select fecha, instrucc, automati, (select count(*) from novena) from novena where codigo = 1", null);
        // A row dated today with instrucc 1 and automati 0 reads as hace(0) + " 1 0 x1"; a missing
        // row 1 gives "none".
        String fila = c.moveToFirst() ? c.getString(0) + " " + c.getInt(1) + " " + c.getInt(2) + " x" + c.getInt(3) : "none";
        c.close();
        bd.close();
        return fila;
    }

    static void guarda(String columna, Object valor) {
        ContentValues v = new ContentValues();
        // Every value is stored as its string form, so guarda("automati", 1) writes "1".
        v.put(columna, String.valueOf(valor));
        SQLiteDatabase bd = base("novena");
        bd.update("novena", v, "codigo = ?", new String[]{"1"});
        bd.close();
    }

    /**
     * The date is counted in calendar days in the default time zone, so hace(3) is the date three
     * days before today in the format fila reads back.
     */
    static String hace(int dias) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -dias);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    @Test
    public void elMenuCreaLaFilaUnaVezYReiniciarLaDetiene() {
        abre(MainMenuNovena.class);
        // Opening the menu on an empty table creates row 1, dated today, with instrucc 1 and
        // automati 0.
        assertEquals(hace(0) + " 1 0 x1", fila());
        guarda("automati", 1);
        guarda("fecha", "2020-01-01");
        // Reopening the menu must keep the existing row: no second row and no new date.
        Activity menu = abre(MainMenuNovena.class);
        assertEquals("2020-01-01 1 1 x1", fila());

        // Reset clears only automati, keeps fecha, and changes the reset button's background to
        // bresets.
        pulsa(menu, R.string.reset);
        assertEquals("2020-01-01 1 0 x1", fila());
        assertEquals(R.drawable.bresets, pagina(menu, R.id.bresetnov));
    }

    @Test
    public void cadaBotonDelMenuDeNovenaAbreSuPantalla() {
        Object[][] botones = {
                {R.string.manual, MainMenuNovenamanual.class},
                {R.string.automa, novenas.class},
                {R.string.completo, MainNovenaActivity.class},
                {R.string.instrucciones, MainInstruccionesNovena.class},
                {R.string.menu, MainMenuPrincipalActivity.class},
        };
        cadaBotonAbreSuPantalla(MainMenuNovena.class, botones);
    }

    @Test
    public void lasInstruccionesSeMarcanVistasAlFinalizar() {
        abre(MainMenuNovena.class);
        guarda("instrucc", 0);
        Activity a = abre(MainInstruccionesNovena.class);
        View finalizar = a.findViewById(R.id.bfinalizanov);
        int[] paginas = {R.drawable.insnovenauno, R.drawable.insnovenados, R.drawable.insnovenatres};
        for (int i = 0; i < 3; i++) {
            if (i > 0) a.findViewById(R.id.bsiguiente).performClick();
            assertEquals(paginas[i], pagina(a, R.id.imganverso));
            // The finish button stays hidden until the third and last page.
            assertEquals(i == 2 ? View.VISIBLE : View.INVISIBLE, finalizar.getVisibility());
        }
        assertTrue(finalizar.performClick());
        // Finishing sets instrucc back to 1 from the 0 written above and keeps fecha.
        assertEquals(hace(0) + " 1 0 x1", fila());
        abrio(a, MainMenuNovena.class);
    }

    @Test
    public void laNovenaCompletaTieneSietePaginas() {
        Pantallas.lee(MainNovenaActivity.class, R.id.imganverso, R.id.batras, MainMenuNovena.class,
                R.drawable.novena, R.drawable.novena1, R.drawable.novena2, R.drawable.novena3,
                R.drawable.novena4, R.drawable.novena5, R.drawable.novena6);
    }

    @Test
    public void cadaDiaManualMuestraSuPagina() {
        int[] dias = {R.string.dia1, R.string.dia2, R.string.dia3, R.string.dia4, R.string.dia5,
                R.string.dia6, R.string.dia7, R.string.dia8, R.string.dia9};
        int[] propias = {R.drawable.novena2m, R.drawable.novena3m, R.drawable.novena4m, R.drawable.novena5m,
                R.drawable.novena6m, R.drawable.novena7m, R.drawable.novena8m, R.drawable.novena9m,
                R.drawable.novena10m};
        for (int d = 0; d < 9; d++) {
            Activity menu = abre(MainMenuNovenamanual.class);
            pulsa(menu, dias[d]);
            // The day screen is built from the same intent the menu started, so whatever that
            // intent carries selects the day's page.
            Intent dia = abrio(menu, MainNovenamanual.class);
            Activity a = Robolectric.buildActivity(MainNovenamanual.class, dia).setup().get();
            // Every day shows four pages: novena1m, then its own page, then novena11m and
            // novena12m. Day 1's own page is novena2m and day 9's is novena10m.
            int[] paginas = {R.drawable.novena1m, propias[d], R.drawable.novena11m, R.drawable.novena12m};
            for (int i = 0; i < 4; i++) {
                if (i > 0) a.findViewById(R.id.bsiguiente).performClick();
                assertEquals("day " + (d + 1) + " page " + (i + 1), paginas[i], pagina(a, R.id.imganverso));
            }
            // On the fourth page the next arrow is hidden, and back returns to novena11m.
            assertEquals(View.INVISIBLE, a.findViewById(R.id.bsiguiente).getVisibility());
            a.findViewById(R.id.batras).performClick();
            assertEquals(R.drawable.novena11m, pagina(a, R.id.imganverso));
            a.findViewById(R.id.bmenup).performClick();
            abrio(a, MainMenuNovenamanual.class);
        }
    }

    /** Opens the guided novena, turns to page 2 and returns its page; finalizar is pressed on page 4. */
    static int paginaDelDia(boolean finaliza) {
        Activity a = abre(novenas.class);
        a.findViewById(R.id.bsiguiente).performClick();
        // Page 2 is the page that changes with the day, as in the manual novena.
        int pagina = pagina(a, R.id.imganverso);
        if (finaliza) {
            a.findViewById(R.id.bsiguiente).performClick();
            a.findViewById(R.id.bsiguiente).performClick();
            assertTrue(a.findViewById(R.id.bfinalizanov).performClick());
            abrio(a, MainMenuNovena.class);
        }
        return pagina;
    }

    @Test
    public void laNovenaGuiadaCuentaLosDiasDesdeSuInicio() {
        abre(MainMenuNovena.class);
        guarda("fecha", "2020-01-01");
        // With automati 0, an old fecha starts a new novena on day 1's page, and finishing
        // rewrites fecha to today and sets automati to 1.
        assertEquals(R.drawable.novena2m, paginaDelDia(true));
        assertEquals(hace(0) + " 1 1 x1", fila());

        guarda("fecha", hace(3));
        // Three days elapsed with automati 1 is the fourth day, and day k shows novena(k+1)m, so
        // this must be novena5m; finishing keeps fecha.
        assertEquals(R.drawable.novena5m, paginaDelDia(true));
        assertEquals(hace(3) + " 1 1 x1", fila());

        guarda("fecha", hace(8));
        // Eight days back is the ninth and last day, novena10m, and finishing it sets automati
        // back to 0.
        assertEquals(R.drawable.novena10m, paginaDelDia(true));
        assertEquals(hace(8) + " 1 0 x1", fila());

        // Summer time began at 01:00 three days ago, so today's midnight is 71 hours after that one.
        TimeZone zona = TimeZone.getDefault();
        // A zone is built with a standard offset of 0 and a one-hour saving that starts on the
        // date three days back and ends 60 days later. If the elapsed hours were truncated to
        // whole days the result would be 2, but the page must still be the fourth day's.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+01:00"));
        c.add(Calendar.DAY_OF_MONTH, -3);
        int mes = c.get(Calendar.MONTH), dia = c.get(Calendar.DAY_OF_MONTH);
        c.add(Calendar.DAY_OF_MONTH, 60);
        TimeZone.setDefault(new SimpleTimeZone(0, "verano", mes, dia, 0, 3600000,
                c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), 0, 3600000));
        try {
            guarda("automati", 1);
            guarda("fecha", hace(3));
            assertEquals(R.drawable.novena5m, paginaDelDia(false));
        } finally {
            // The default zone is restored even when an assertion fails, so later tests in the
            // same JVM keep the original zone.
            TimeZone.setDefault(zona);
        }
    }

    @Test
    public void unaNovenaVencidaOIlegibleVuelveAlDiaCero() {
        abre(MainMenuNovena.class);
        guarda("automati", 1);
        // Nine days back is past the ninth day, so the page falls back to day 1 and automati is
        // cleared; fecha stays as written because finalizar is not pressed.
        guarda("fecha", hace(9));
        assertEquals(R.drawable.novena2m, paginaDelDia(false));
        assertEquals(hace(9) + " 1 0 x1", fila());

        guarda("automati", 1);
        // A fecha that cannot be read also gives day 1's page, but here automati stays 1 and the
        // text is kept as written.
        guarda("fecha", "ayer");
        assertEquals(R.drawable.novena2m, paginaDelDia(false));
        assertEquals("ayer 1 1 x1", fila());
    }
}
