/*
 * Shared helpers for the Robolectric tests. They build a screen through its full lifecycle, open
 * the SQLite files the screens use, press a button by the word it shows, check which screen an
 * activity started, and read which drawable a view shows. lee and cadaBotonAbreSuPantalla combine
 * these into a full walk through a paged reader and through a menu.
 */
package vm.virmil.virgenmilagrosa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * What the tests share: press a button the way a person does, by the word it shows, and read
 * which screen was started and which page a view shows.
 */
class Pantallas {

    /** Opens the screen of class clase as the app does: created, started, resumed and shown. */
    static Activity abre(Class<?> clase) {
        // setup() runs create, start, post-create, resume and visible. asSubclass throws
        // ClassCastException for a class that is not an Activity.
        return Robolectric.buildActivity(clase.asSubclass(Activity.class)).setup().get();
    }

    /** The database file nombre, opened the way the screens open it. */
    static SQLiteDatabase base(String nombre) {
        // Every call opens a new connection, and the caller closes it when done.
        return new AdminSQLiteOpenHelper(RuntimeEnvironment.getApplication(), nombre, null, 1).getWritableDatabase();
    }

    /** Presses the visible button that shows exactly the word of string resource texto. */
    static void pulsa(Activity a, int texto) {
        String palabra = a.getString(texto);
        ArrayList<View> vistas = new ArrayList<>();
        // findViewsWithText matches any label that contains the word, ignoring case, and skips
        // hidden views. The exact comparison below therefore picks the button whose whole label is
        // the word, not a longer label that contains it.
        a.getWindow().getDecorView().findViewsWithText(vistas, palabra, View.FIND_VIEWS_WITH_TEXT);
        for (View v : vistas) {
            if (((TextView) v).getText().toString().equals(palabra)) {
                assertTrue(v.performClick());
                return;
            }
        }
        throw new AssertionError("no visible button shows " + palabra);
    }

    /** The intent of the screen that a started last, checked to be of class clase and declared. */
    static Intent abrio(Activity a, Class<?> clase) {
        // getNextStartedActivity removes and returns the next started intent not yet read. When
        // none is left it returns null, and the next line then throws.
        Intent siguiente = shadowOf(a).getNextStartedActivity();
        assertEquals(clase.getName(), siguiente.getComponent().getClassName());
        // resolveActivity returns null for a class missing from the manifest, so a screen that
        // exists in code but is not declared fails here.
        assertNotNull(clase.getName(), a.getPackageManager().resolveActivity(siguiente, 0));
        return siguiente;
    }

    /** The drawable that the view's background was made from. */
    static int pagina(Activity a, int id) {
        // getCreatedFromResId gives the resource id the background was inflated from, so comparing
        // it with R.drawable ids tells which page is shown.
        return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /**
     * Opens the screen, turns every page forward and back again with its arrows, checking the
     * page shown and that each end hides the arrow that would leave it, then leaves by bmenup.
     */
    static void lee(Class<? extends Activity> clase, int texto, int atras, Class<?> menu, int... paginas) {
        Activity a = abre(clase);
        View siguiente = a.findViewById(R.id.bsiguiente);
        View anterior = a.findViewById(atras);
        // With a single page, ultima is 0: both arrows must be hidden and the backward loop does
        // nothing.
        int ultima = paginas.length - 1;
        for (int i = 0; ; i++) {
            assertEquals(clase.getSimpleName() + " page " + (i + 1), paginas[i], pagina(a, texto));
            // The back arrow must be hidden only on the first page, and the next arrow only on the
            // last.
            assertEquals(i == 0 ? View.INVISIBLE : View.VISIBLE, anterior.getVisibility());
            assertEquals(i == ultima ? View.INVISIBLE : View.VISIBLE, siguiente.getVisibility());
            if (i == ultima) break;
            assertTrue(siguiente.performClick());
        }
        // The backward walk starts one page before the last; with three pages it presses back
        // twice and checks page 2, then page 1.
        for (int i = ultima - 1; i >= 0; i--) {
            assertTrue(anterior.performClick());
            assertEquals(clase.getSimpleName() + " back to page " + (i + 1), paginas[i], pagina(a, texto));
        }
        assertEquals(View.INVISIBLE, anterior.getVisibility());
        assertTrue(a.findViewById(R.id.bmenup).performClick());
        abrio(a, menu);
        // Leaving by the menu button must also finish the reader.
        assertTrue(a.isFinishing());
    }

    /** Each row {string of a button's word, screen}: pressed on a fresh menu, it opens that screen. */
    static void cadaBotonAbreSuPantalla(Class<? extends Activity> clase, Object[][] botones) {
        for (Object[] boton : botones) {
            // A fresh menu is built for every row because each press is expected to finish the
            // menu.
            Activity menu = abre(clase);
            pulsa(menu, (Integer) boton[0]);
            abrio(menu, (Class<?>) boton[1]);
            assertTrue(menu.isFinishing());
        }
    }
}
