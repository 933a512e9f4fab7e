/*
 * Leads the user through a nine-day novena, showing four pages whose second page depends on how
 * many days have passed since the novena was started. onCreate calls fechas, which reads the row
 * with codigo 1 of the SQLite table novena through AdminSQLiteOpenHelper. When its automati flag
 * is set, fechas also reads the stored start date, and dia becomes the day count from that date to
 * today. siguiente and atras cycle contador through 1 to 4 and call eligetexto, which picks the
 * images by dia and contador. finalizar writes the start date on day 0, clears the flag on day 8,
 * and returns to MainMenuNovena.
 */
package vm.virmil.virgenmilagrosa;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class novenas extends AppCompatActivity {
    TextView imganverso;
    /**
     * bfinalizanov is made visible only on page 4 and is hidden again on page 3.
     */
    Button bsiguiente, batras, bmenup, bfinalizanov;
    private int contador;
    private int automatizacion; //variable que me permite saber si estoy realizando une novena
    /**
     * Days since the stored start date, and 0 when no novena is running. eligetexto has pages for
     * days 0 to 8 and treats any value above 8 as finished.
     */
    private int dia;
    /**
     * Start date as yyyy-MM-dd text. It is read from the fecha column, or set to today in
     * finalizar before being written back.
     */
    private String date;
    /**
     * Today's date in the same form as date, filled in by fechas.
     */
    private String datef;
    /**
     * Parsed start date and today's date. Only their difference in milliseconds is used.
     */
    Date fechaInicial;
    Date fechaFinal;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novenas);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); //poner en horizontal
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //no apagar pantalla
        bsiguiente=findViewById(R.id.bsiguiente);
        batras=findViewById(R.id.batras);
        bmenup=findViewById(R.id.bmenup);
        imganverso=findViewById(R.id.imganverso);
        bfinalizanov=findViewById(R.id.bfinalizanov);
        //inicialización de variables
        date="";
        datef="";
        dia=0;
        automatizacion=0; //esta variable empieza en cero y cambiará dependiendo la base de datos (sqlite)
        contador=1;//la variable empezará en 1

        // Runs before any page is drawn, so dia stays fixed for the life of this screen unless
        // eligetexto resets it after day 8.
        fechas();
    }

    /**
     * consultaactu must run first, because the start date is read and used only when the flag it
     * loads is nonzero.
     */
    public void fechas(){
        consultaactu(); //consulta a la base de datos
        // If no row matches, automatizacion stays 0 from onCreate, so this branch is taken.
        if(automatizacion==0  ){ //si no se ha comenzado una novena, se queda en el día 0
            dia=0;
        }
        else {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date fechaactual = new Date();
                // Formatting now and parsing it back drops the time of day. Both dates then fall
                // on midnight, and their difference is a whole number of days, give or take the
                // hour of a daylight-saving change, which rounding takes out.
                datef = sdf.format(fechaactual);//esta es la fecha actual
                // Loads the stored start into date. It must come before the parse on the next
                // line.
                consultafec(); //consulta a la base de datos
                fechaInicial=sdf.parse(date);
                fechaFinal=sdf.parse(datef);
                //Resto las fechas para obtener el día correspondiente
                dia=(int)Math.round((fechaFinal.getTime()-fechaInicial.getTime())/86400000.0);

            } catch (ParseException e) {
                // On a parse failure the trace is printed and dia keeps its value from onCreate,
                // which is 0.
                e.printStackTrace();
            }

        }
    }

    /**
     * Pages 1, 3 and 4 are the same for every day: novena1m, novena11m and novena12m. Only page 2
     * changes with dia, from novena2m on day 0 to novena3m through novena10m on days 1 to 8. A
     * page sets just the buttons it changes, and the rest keep the state the previous page gave
     * them.
     */
    public void eligetexto() {
        if(dia==0){ //aqui evaluo el día 0 en caso desde el inicio no dé al botón  iniciar
           // Day 0 is the state before a novena is started. Its page 4 shows bfinalizanov, and
           // finalizar on this day records today as the start.
           if(contador==1){
               imganverso.setBackgroundResource(R.drawable.novena1m);
               batras.setVisibility(View.INVISIBLE);
               }
            if(contador==2){
                imganverso.setBackgroundResource(R.drawable.novena2m);
                batras.setVisibility(View.VISIBLE);
                bsiguiente.setVisibility(View.VISIBLE);
            }
            // Page 3 hides bfinalizanov again, so stepping back from page 4 removes it.
            if(contador==3){
                imganverso.setBackgroundResource(R.drawable.novena11m);
                bsiguiente.setVisibility(View.VISIBLE);
                bfinalizanov.setVisibility(View.INVISIBLE);
            }
            // Only page 4 shows bfinalizanov. bsiguiente is hidden here, so the wrap to page 1 in
            // siguiente runs only while the button is still visible from the layout.
            if(contador==4){
                imganverso.setBackgroundResource(R.drawable.novena12m);
                batras.setVisibility(View.VISIBLE);
                bsiguiente.setVisibility(View.INVISIBLE);
                bfinalizanov.setVisibility(View.VISIBLE);
            }

        }
        // Days 1 to 8 repeat the day-0 layout. Their page 2 image moves one drawable per day, so
        // day n uses the drawable numbered n plus 2, from novena3m on day 1 to novena10m on day 8.
        if(dia==1){//aqui evaluo el día 1
            if(contador==1){
                imganverso.setBackgroundResource(R.drawable.novena1m);
                batras.setVisibility(View.INVISIBLE);
            }
            if(contador==2){
                imganverso.setBackgroundResource(R.drawable.novena3m);
                batras.setVisibility(View.VISIBLE);
                bsiguiente.setVisibility(View.VISIBLE);
            }
            if(contador==3){
                imganverso.setBackgroundResource(R.drawable.novena11m);
                bsiguiente.setVisibility(View.VISIBLE);
                bfinalizanov.setVisibility(View.INVISIBLE);
            }
            if(contador==4){
                imganverso.setBackgroundResource(R.drawable.novena12m);
                batras.setVisibility(View.VISIBLE);
                bsiguiente.setVisibility(View.INVISIBLE);
                bfinalizanov.setVisibility(View.VISIBLE);
            }
        }
        if(dia==2){//aqui evaluo el día 2
            if(contador==1){
                imganverso.setBackgroundResource(R.drawable.novena1m);
                batras.setVisibility(View.INVISIBLE);
            }
            if(contador==2){
                imganverso.setBackgroundResource(R.drawable.novena4m);
                batras.setVisibility(View.VISIBLE);
                bsiguiente.setVisibility(View.VISIBLE);
            }
            if(contador==3){
                imganverso.setBackgroundResource(R.drawable.novena11m);
                bsiguiente.setVisibility(View.VISIBLE);
                bfinalizanov.setVisibility(View.INVISIBLE);
            }
            if(contador==4){
                imganverso.setBackgroundResource(R.drawable.novena12m);
                batras.setVisibility(View.VISIBLE);
                bsiguiente.setVisibility(View.INVISIBLE);
                bfinalizanov.setVisibility(View.VISIBLE);
            }
        }
        if(dia==3){//aqui evaluo el día 3
            if(contador==1){
                imganverso.setBackgroundResource(R.drawable.novena1m);
                batras.setVisibility(View.INVISIBLE);
            }
            if(contador==2){
                imganverso.setBackgroundResource(R.drawable.novena5m);
                batras.setVisibility(View.VISIBLE);
                bsiguiente.setVisibility(View.VISIBLE);
            }
            if(contador==3){
                imganverso.setBackgroundResource(R.drawable.novena11m);
                bsiguiente.setVisibility(View.VISIBLE);
                bfinalizanov.setVisibility(View.INVISIBLE);
            }
            if(contador==4){
                imganverso.setBackgroundResource(R.drawable.novena12m);
                batras.setVisibility(View.VISIBLE);
                bsiguiente.setVisibility(View.INVISIBLE);
                bfinalizanov.setVisibility(View.VISIBLE);
            }
        }
        if(dia==4){//aqui evaluo el día 4
            if(contador==1){
                imganverso.setBackgroundResource(R.drawable.novena1m);
                batras.setVisibility(View.INVISIBLE);
            }
            if(contador==2){
                imganverso.setBackgroundResource(R.drawable.novena6m);
                batras.setVisibility(View.VISIBLE);
                bsiguiente.setVisibility(View.VISIBLE);
            }
            if(contador==3){
                imganverso.setBackgroundResource(R.drawable.novena11m);
                bsiguiente.setVisibility(View.VISIBLE);
                bfinalizanov.setVisibility(View.INVISIBLE);
            }
            if(contador==4){
                imganverso.setBackgroundResource(R.drawable.novena12m);
                batras.setVisibility(View.VISIBLE);
                bsiguiente.setVisibility(View.INVISIBLE);
                bfinalizanov.setVisibility(View.VISIBLE);
            }
        }
        if(dia==5){//aqui evaluo el día 5
            if(contador==1){
                imganverso.setBackgroundResource(R.drawable.novena1m);
                batras.setVisibility(View.INVISIBLE);
            }
            if(contador==2){
                imganverso.setBackgroundResource(R.drawable.novena7m);
                batras.setVisibility(View.VISIBLE);
                bsiguiente.setVisibility(View.VISIBLE);
            }
            if(contador==3){
                imganverso.setBackgroundResource(R.drawable.novena11m);
                bsiguiente.setVisibility(View.VISIBLE);
                bfinalizanov.setVisibility(View.INVISIBLE);
            }
            if(contador==4){
                imganverso.setBackgroundResource(R.drawable.novena12m);
                batras.setVisibility(View.VISIBLE);
                bsiguiente.setVisibility(View.INVISIBLE);
                bfinalizanov.setVisibility(View.VISIBLE);
            }
        }
        if(dia==6){//aqui evaluo el día 6
            if(contador==1){
                imganverso.setBackgroundResource(R.drawable.novena1m);
                batras.setVisibility(View.INVISIBLE);
            }
            if(contador==2){
                imganverso.setBackgroundResource(R.drawable.novena8m);
                batras.setVisibility(View.VISIBLE);
                bsiguiente.setVisibility(View.VISIBLE);
            }
            if(contador==3){
                imganverso.setBackgroundResource(R.drawable.novena11m);
                bsiguiente.setVisibility(View.VISIBLE);
                bfinalizanov.setVisibility(View.INVISIBLE);
            }
            if(contador==4){
                imganverso.setBackgroundResource(R.drawable.novena12m);
                batras.setVisibility(View.VISIBLE);
                bsiguiente.setVisibility(View.INVISIBLE);
                bfinalizanov.setVisibility(View.VISIBLE);
            }
        }
        if(dia==7){//aqui evaluo el día 7
            if(contador==1){
                imganverso.setBackgroundResource(R.drawable.novena1m);
                batras.setVisibility(View.INVISIBLE);
            }
            if(contador==2){
                imganverso.setBackgroundResource(R.drawable.novena9m);
                batras.setVisibility(View.VISIBLE);
                bsiguiente.setVisibility(View.VISIBLE);
            }
            if(contador==3){
                imganverso.setBackgroundResource(R.drawable.novena11m);
                bsiguiente.setVisibility(View.VISIBLE);
                bfinalizanov.setVisibility(View.INVISIBLE);
            }
            if(contador==4){
                imganverso.setBackgroundResource(R.drawable.novena12m);
                batras.setVisibility(View.VISIBLE);
                bsiguiente.setVisibility(View.INVISIBLE);
                bfinalizanov.setVisibility(View.VISIBLE);
            }
        }
        // Day 8 is the last day. finalizar on this day clears the automati flag, so the next visit
        // starts again at day 0.
        if(dia==8){//aqui evaluo el día 8
            if(contador==1){
                imganverso.setBackgroundResource(R.drawable.novena1m);
                batras.setVisibility(View.INVISIBLE);
            }
            if(contador==2){
                imganverso.setBackgroundResource(R.drawable.novena10m);
                batras.setVisibility(View.VISIBLE);
                bsiguiente.setVisibility(View.VISIBLE);
            }
            if(contador==3){
                imganverso.setBackgroundResource(R.drawable.novena11m);
                bsiguiente.setVisibility(View.VISIBLE);
                bfinalizanov.setVisibility(View.INVISIBLE);
            }
            if(contador==4){
                imganverso.setBackgroundResource(R.drawable.novena12m);
                batras.setVisibility(View.VISIBLE);
                bsiguiente.setVisibility(View.INVISIBLE);
                bfinalizanov.setVisibility(View.VISIBLE);
            }
        }
        // Reached when the screen opens nine or more days after the start, for example with dia 9,
        // and finalizar was not pressed on day 8.
        if(dia>8){//aqui cuando ya pasaron los 8 días de la novena
            // Clears the flag in the database, so the next opening of this screen starts at day 0.
            actualizaregistrofinal();
            // Setting dia to 0 sends later calls to the day-0 branch, so the write above runs
            // once. finalizar will then start a new novena from today. The pages below repeat day
            // 0, with novena2m on page 2.
            dia=0; //aqui retorna al día cero
            if(contador==1){
                imganverso.setBackgroundResource(R.drawable.novena1m);
                batras.setVisibility(View.INVISIBLE);
            }
            if(contador==2){
                imganverso.setBackgroundResource(R.drawable.novena2m);
                batras.setVisibility(View.VISIBLE);
                bsiguiente.setVisibility(View.VISIBLE);
            }
            if(contador==3){
                imganverso.setBackgroundResource(R.drawable.novena11m);
                bsiguiente.setVisibility(View.VISIBLE);
                bfinalizanov.setVisibility(View.INVISIBLE);
            }
            if(contador==4){
                imganverso.setBackgroundResource(R.drawable.novena12m);
                batras.setVisibility(View.VISIBLE);
                bsiguiente.setVisibility(View.INVISIBLE);
                bfinalizanov.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * Opens the novena database, reads automati from the row with codigo 1 and parses it as an
     * int. With no matching row, automatizacion keeps its value.
     */
    public void consultaactu(){//obtener datos de la base de datos
        AdminSQLiteOpenHelper admin = new AdminSQLiteOpenHelper(this, "novena", null, 1);
        SQLiteDatabase bd = admin.getWritableDatabase();
        Cursor fila = bd.rawQuery(
                "select automati from novena where codigo = 1", null);
        if (fila.moveToFirst()) {
            automatizacion = Integer.parseInt(fila.getString(0));
        }
        fila.close();
        bd.close();
    }

    /**
     * Same lookup as consultaactu but for the fecha column. The text goes into date, which stays
     * unchanged when no row matches.
     */
    public void consultafec(){//obtener datos de la base de datos
        AdminSQLiteOpenHelper admin = new AdminSQLiteOpenHelper(this, "novena", null, 1);
        SQLiteDatabase bd = admin.getWritableDatabase();
        Cursor fila = bd.rawQuery(
                "select fecha from novena where codigo = 1", null);
        if (fila.moveToFirst()) {
            date = fila.getString(0);
        }
        fila.close();
        bd.close();
    }

    /**
     * Each press moves one page and redraws with eligetexto. On its first call while dia is above
     * 8, eligetexto also performs the end-of-novena reset.
     */
    public void siguiente(View v){
        if(contador==4){
            contador=1;
            eligetexto();
        }
        else{
            contador++;
            eligetexto();
        }

    }

    /**
     * Mirror of siguiente. From page 1, where batras is hidden, it wraps to page 4.
     */
    public void atras(View v){
        if(contador==1){
            contador=4;
            eligetexto();
        }
        else{
            contador--;
            eligetexto();
        }
    }

    /**
     * Marks the novena as running and stores date as its start. Callers must set date first, as
     * finalizar does.
     */
    public void actualizaregistro(){//aqui actualizo los datos
        AdminSQLiteOpenHelper admin = new AdminSQLiteOpenHelper(this, "novena", null, 1);
        SQLiteDatabase bd = admin.getWritableDatabase();
        // date is written in yyyy-MM-dd form, the same pattern fechas later parses.
        bd.execSQL("update novena set automati = 1, fecha = '" + date + "' where codigo = 1");
        bd.close();
    }

    /**
     * Clears the running flag but leaves fecha in place. fechas reads the date only while the flag
     * is set.
     */
    public void actualizaregistrofinal(){//aqui actualizo los datos
        AdminSQLiteOpenHelper admin = new AdminSQLiteOpenHelper(this, "novena", null, 1);
        SQLiteDatabase bd = admin.getWritableDatabase();
        bd.execSQL("update novena set automati = 0 where codigo = 1");
        bd.close();
    }

    /**
     * Starts the novena on day 0 and ends it on day 8. On days 1 to 7 it only returns to the
     * novena menu and leaves the record unchanged.
     */
    public void finalizar(View v){
        if(dia==0) {
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // Today becomes the start, so opening this screen tomorrow computes dia 1.
            date = dateFormat.format(new Date()); //obtengo la fecha y le doy formato
            actualizaregistro();
        }
        if(dia==8){
            actualizaregistrofinal();
        }

        Intent intent = new Intent(this, MainMenuNovena.class);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);//colocar animacion al cambiar de actividad
        // finish keeps this screen out of the back stack. Reopening it runs onCreate and fechas
        // again with the updated record.
        finish();
    }
}
