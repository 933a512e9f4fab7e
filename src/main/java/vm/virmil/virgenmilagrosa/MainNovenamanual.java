/*
 * Shows one of nine novena days as a four-page sequence of drawable backgrounds on the imganverso
 * view, in landscape with the screen kept on. The day arrives as the "dia" string extra and stays
 * fixed for the activity's life, while contador holds the current page from 1 to 4. The siguiente
 * and atras handlers move contador forward or back with wrap-around and then call eligetexto.
 * eligetexto picks the background for the (dia, contador) pair and shows or hides the back and
 * next buttons. menu leaves for MainMenuNovenamanual and finishes this screen.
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

public class MainNovenamanual extends AppCompatActivity {

    TextView imganverso;
    Button bsiguiente, batras,bmenup;
    /**
     * Current page, 1 to 4; set to 1 in onCreate and changed afterwards only by siguiente and
     * atras.
     */
    private int contador;
    /**
     * Novena day from the launching intent; eligetexto draws only for 1 to 9, and any other value
     * leaves the screen and buttons unchanged.
     */
    private int dia;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_novenamanual);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//desactiva la opción vertical en la app
        // FLAG_KEEP_SCREEN_ON stops the display from sleeping while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        bsiguiente = findViewById(R.id.bsiguiente);
        batras = findViewById(R.id.batras);
        bmenup = findViewById(R.id.bmenup);
        imganverso = findViewById(R.id.imganverso);
        // getStringExtra returns null when the extra is absent, and parseInt then throws
        // NumberFormatException, so the caller must pass "dia" as a decimal string such as "3".
        dia = Integer.parseInt(getIntent().getStringExtra("dia"));

       // Starts on page 1 without calling eligetexto, so until a button is pressed the screen
       // shows whatever the layout itself defines.
       contador =1;}
 /**
  * Pages 1, 3 and 4 use the same images for every day (novena1m, novena11m, novena12m); only page
  * 2 changes, showing novena(dia+1)m, so dia 4 on page 2 shows novena5m. The checks are separate
  * ifs, but contador has one value, so at most one inner block runs per call.
  */
 public void eligetexto(){
     if (dia == 1) {
         if (contador== 1) {
             imganverso.setBackgroundResource(R.drawable.novena1m);
             // Page 1 hides the back button and leaves the next button in whatever state the
             // previous page set.
             batras.setVisibility(View.INVISIBLE);

         }
         if (contador== 2) {
             imganverso.setBackgroundResource(R.drawable.novena2m);
             batras.setVisibility(View.VISIBLE);
             bsiguiente.setVisibility(View.VISIBLE);

         }
         if (contador== 3) {
             // Page 3 sets only the next button; the back button keeps the visible state that its
             // neighbours, page 2 and page 4, both set.
             imganverso.setBackgroundResource(R.drawable.novena11m);
             bsiguiente.setVisibility(View.VISIBLE);

         }
         if (contador== 4) {
             imganverso.setBackgroundResource(R.drawable.novena12m);
             batras.setVisibility(View.VISIBLE);
             // Page 4 is the last page: the next button is hidden, so only back stays available.
             bsiguiente.setVisibility(View.INVISIBLE);

         }
     }
     // Days 2 to 9 repeat the day-1 structure and differ only in the page-2 image, so a change to
     // navigation must be copied into all nine blocks.
     if (dia == 2) {
         if (contador== 1) {
             imganverso.setBackgroundResource(R.drawable.novena1m);
             batras.setVisibility(View.INVISIBLE);

         }
         if (contador== 2) {
             imganverso.setBackgroundResource(R.drawable.novena3m);
             batras.setVisibility(View.VISIBLE);
             bsiguiente.setVisibility(View.VISIBLE);

         }
         if (contador== 3) {
             imganverso.setBackgroundResource(R.drawable.novena11m);
             bsiguiente.setVisibility(View.VISIBLE);

         }
         if (contador== 4) {
             imganverso.setBackgroundResource(R.drawable.novena12m);
             batras.setVisibility(View.VISIBLE);
             bsiguiente.setVisibility(View.INVISIBLE);

         }
     }
     if (dia == 3) {
         if (contador== 1) {
             imganverso.setBackgroundResource(R.drawable.novena1m);
             batras.setVisibility(View.INVISIBLE);

         }
         if (contador== 2) {
             imganverso.setBackgroundResource(R.drawable.novena4m);
             batras.setVisibility(View.VISIBLE);
             bsiguiente.setVisibility(View.VISIBLE);

         }
         if (contador== 3) {
             imganverso.setBackgroundResource(R.drawable.novena11m);
             bsiguiente.setVisibility(View.VISIBLE);

         }
         if (contador== 4) {
             imganverso.setBackgroundResource(R.drawable.novena12m);
             batras.setVisibility(View.VISIBLE);
             bsiguiente.setVisibility(View.INVISIBLE);

         }
     }
     if (dia == 4) {
         if (contador== 1) {
             imganverso.setBackgroundResource(R.drawable.novena1m);
             batras.setVisibility(View.INVISIBLE);

         }
         if (contador== 2) {
             imganverso.setBackgroundResource(R.drawable.novena5m);
             batras.setVisibility(View.VISIBLE);
             bsiguiente.setVisibility(View.VISIBLE);

         }
         if (contador== 3) {
             imganverso.setBackgroundResource(R.drawable.novena11m);
             bsiguiente.setVisibility(View.VISIBLE);

         }
         if (contador== 4) {
             imganverso.setBackgroundResource(R.drawable.novena12m);
             batras.setVisibility(View.VISIBLE);
             bsiguiente.setVisibility(View.INVISIBLE);

         }
     }
     if (dia == 5) {
         if (contador== 1) {
             imganverso.setBackgroundResource(R.drawable.novena1m);
             batras.setVisibility(View.INVISIBLE);

         }
         if (contador== 2) {
             imganverso.setBackgroundResource(R.drawable.novena6m);
             batras.setVisibility(View.VISIBLE);
             bsiguiente.setVisibility(View.VISIBLE);

         }
         if (contador== 3) {
             imganverso.setBackgroundResource(R.drawable.novena11m);
             bsiguiente.setVisibility(View.VISIBLE);

         }
         if (contador== 4) {
             imganverso.setBackgroundResource(R.drawable.novena12m);
             batras.setVisibility(View.VISIBLE);
             bsiguiente.setVisibility(View.INVISIBLE);

         }
     }
     if (dia == 6) {
         if (contador== 1) {
             imganverso.setBackgroundResource(R.drawable.novena1m);
             batras.setVisibility(View.INVISIBLE);

         }
         if (contador== 2) {
             imganverso.setBackgroundResource(R.drawable.novena7m);
             batras.setVisibility(View.VISIBLE);
             bsiguiente.setVisibility(View.VISIBLE);

         }
         if (contador== 3) {
             imganverso.setBackgroundResource(R.drawable.novena11m);
             bsiguiente.setVisibility(View.VISIBLE);

         }
         if (contador== 4) {
             imganverso.setBackgroundResource(R.drawable.novena12m);
             batras.setVisibility(View.VISIBLE);
             bsiguiente.setVisibility(View.INVISIBLE);

         }
     }
     if (dia == 7) {
         if (contador== 1) {
             imganverso.setBackgroundResource(R.drawable.novena1m);
             batras.setVisibility(View.INVISIBLE);

         }
         if (contador== 2) {
             imganverso.setBackgroundResource(R.drawable.novena8m);
             batras.setVisibility(View.VISIBLE);
             bsiguiente.setVisibility(View.VISIBLE);

         }
         if (contador== 3) {
             imganverso.setBackgroundResource(R.drawable.novena11m);
             bsiguiente.setVisibility(View.VISIBLE);

         }
         if (contador== 4) {
             imganverso.setBackgroundResource(R.drawable.novena12m);
             batras.setVisibility(View.VISIBLE);
             bsiguiente.setVisibility(View.INVISIBLE);

         }
     }
     if (dia == 8) {
         if (contador== 1) {
             imganverso.setBackgroundResource(R.drawable.novena1m);
             batras.setVisibility(View.INVISIBLE);

         }
         if (contador== 2) {
             imganverso.setBackgroundResource(R.drawable.novena9m);
             batras.setVisibility(View.VISIBLE);
             bsiguiente.setVisibility(View.VISIBLE);

         }
         if (contador== 3) {
             imganverso.setBackgroundResource(R.drawable.novena11m);
             bsiguiente.setVisibility(View.VISIBLE);

         }
         if (contador== 4) {
             imganverso.setBackgroundResource(R.drawable.novena12m);
             batras.setVisibility(View.VISIBLE);
             bsiguiente.setVisibility(View.INVISIBLE);

         }
     }
     // Day 9 is the highest value handled, with novena10m on page 2.
     if (dia == 9) {
         if (contador== 1) {
             imganverso.setBackgroundResource(R.drawable.novena1m);
             batras.setVisibility(View.INVISIBLE);

         }
         if (contador== 2) {
             imganverso.setBackgroundResource(R.drawable.novena10m);
             batras.setVisibility(View.VISIBLE);
             bsiguiente.setVisibility(View.VISIBLE);

         }
         if (contador== 3) {
             imganverso.setBackgroundResource(R.drawable.novena11m);
             bsiguiente.setVisibility(View.VISIBLE);

         }
         if (contador== 4) {
             imganverso.setBackgroundResource(R.drawable.novena12m);
             batras.setVisibility(View.VISIBLE);
             bsiguiente.setVisibility(View.INVISIBLE);

         }
     }
 }

    /**
     * Moves forward one page, wrapping 4 to 1: contador 2 becomes 3, 4 becomes 1, and eligetexto
     * then redraws that page.
     */
    public void siguiente(View v) {
        if (contador ==4){

            contador = 1;
            eligetexto();
        }else{
            contador = contador+1;
            eligetexto();
        }
    }

    /**
     * Moves back one page, wrapping 1 to 4: contador 3 becomes 2, 1 becomes 4, then eligetexto
     * redraws.
     */
    public void atras(View v) {
        if (contador ==1){

            contador=4;
            eligetexto();

        }else{
            contador=contador-1;
            eligetexto();
        }


    }

    /**
     * Opens the novena menu with a fade and finishes this activity, so Back from the menu does not
     * return here and the current page is not kept.
     */
    public void menu(View v) {
        startActivity(new Intent(this, MainMenuNovenamanual.class));
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();



    }
}
