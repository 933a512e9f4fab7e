/*
 * Day picker for the manual novena. Each day handler stores its number, 1 to 9, in dia and starts
 * MainNovenamanual with that number as the extra "dia", then finishes with a fade. menu returns to
 * MainMenuNovena without sending a day. The receiver gets the day as a String, because putExtra is
 * given String.valueOf(dia) rather than an int.
 */
package vm.virmil.virgenmilagrosa;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class MainMenuNovenamanual extends AppCompatActivity {

    Button bmenunov;
    Button batrasnov;

    /**
     * Holds the day last chosen. Each handler sets it just before building the extra, so the 0
     * from onCreate is never sent.
     */
    private int dia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu_novenamanual);
        //Para que la pantalla quede en modo horizontal landspace
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        bmenunov = findViewById(R.id.bmenunov);
        dia=0;

    }

    public void duno(View view) {
        dia=1;
        Intent novenamanual = new Intent(this, MainNovenamanual.class);
        // The day is sent as text, so dia 1 arrives as the String "1" under the key "dia".
        novenamanual.putExtra("dia", String.valueOf(dia));
        startActivity(novenamanual);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Finishing here means Back from the day screen does not return to this picker.
        this.finish();
    }

    public void ddos(View view) {
        dia=2;
        Intent novenamanual = new Intent(this, MainNovenamanual.class);
        // Same steps as duno with the number 2, and the day handlers differ only in that number.
        novenamanual.putExtra("dia", String.valueOf(dia));
        startActivity(novenamanual);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        this.finish();
    }

    public void dtres(View view) {
        dia=3;
        Intent novenamanual = new Intent(this, MainNovenamanual.class);
        novenamanual.putExtra("dia", String.valueOf(dia));
        startActivity(novenamanual);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        this.finish();
    }

    public void dcuatro(View view) {
        dia=4;
        Intent novenamanual = new Intent(this, MainNovenamanual.class);
        novenamanual.putExtra("dia", String.valueOf(dia));
        startActivity(novenamanual);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        this.finish();
    }

    public void dcinco(View view) {
        dia=5;
        Intent novenamanual = new Intent(this, MainNovenamanual.class);
        novenamanual.putExtra("dia", String.valueOf(dia));
        startActivity(novenamanual);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        this.finish();
    }

    public void dseis(View view) {
        dia=6;
        Intent novenamanual = new Intent(this, MainNovenamanual.class);
        novenamanual.putExtra("dia", String.valueOf(dia));
        startActivity(novenamanual);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        this.finish();
    }

    public void dsiete(View view) {
        dia=7;
        Intent novenamanual = new Intent(this, MainNovenamanual.class);
        novenamanual.putExtra("dia", String.valueOf(dia));
        startActivity(novenamanual);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        this.finish();
    }

    public void docho(View view) {
        dia=8;
        Intent novenamanual = new Intent(this, MainNovenamanual.class);
        novenamanual.putExtra("dia", String.valueOf(dia));
        startActivity(novenamanual);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        this.finish();
    }

    public void dnueve(View view) {
        dia=9;
        Intent novenamanual = new Intent(this, MainNovenamanual.class);
        novenamanual.putExtra("dia", String.valueOf(dia));
        startActivity(novenamanual);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        this.finish();
    }

    /**
     * Returns to the novena menu without starting MainNovenamanual or sending a day.
     */
    public void menu(View view) {
        Intent menunovena = new Intent(this, MainMenuNovena.class);
        startActivity(menunovena);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        this.finish();
    }


}
