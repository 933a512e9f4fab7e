package vm.virmil.virgenmilagrosa;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class MainFinJuegoActivity extends AppCompatActivity {
    Button btnijugar, bmenup;
    TextView imganverso; //  imagen con la letra
    /**
     * Page number picked by asignapagina, 1 to 10; 0 means none has been picked yet.
     */
    private int num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_fin_juego);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Keeps the display awake through the 7.5 s animation.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        btnijugar=findViewById(R.id.btnijugar);
        bmenup=findViewById(R.id.bmenup);

        imganverso = findViewById(R.id.imganverso); //textView en donde aparecerán todas las imagenes

        num = 0; //no se ha generado ningún número aleatorio

        // Starts the animation as soon as the screen is built; the buttons appear only when it
        // ends.
        ejecutafinjuego();
    }

    //método que ejecuta la animación del final del juego
    public void ejecutafinjuego(){
        // Both buttons stay hidden until the last callback, so neither can restart the game or
        // leave mid-animation. Back is not blocked.
        btnijugar.setVisibility(View.INVISIBLE);
        bmenup.setVisibility(View.INVISIBLE);

        //handler que dura 500 milisegundos y activa/desactiva la letra final del juego
        new Handler().postDelayed(new Runnable() {
            // Each new Handler() is created on the main thread, so every callback runs there and
            // may change views. Timeline from the start: the image shows at 0.5 s and is removed
            // at 1.0 s, toggling every 0.5 s until it shows for the sixth time at 5.5 s.
            // imgfinjuego1 follows at 6.5 s and the buttons at 7.5 s.
            public void run() {
                imganverso.setBackgroundResource(R.drawable.imgfinjuego);
                //Un segundo handler que espera 0.5 sg y quita el fondo
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        //quitar fondo
                        imganverso.setBackgroundResource(R.drawable.imgblanco);

                        //Un tercer handler que espera 0.5 sg y agrega el fondo
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                //agregar fondo
                                imganverso.setBackgroundResource(R.drawable.imgfinjuego);
                                //Un cuarto handler que espera 0.5 sg y quita el fondo
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        //quitar fondo
                                        imganverso.setBackgroundResource(R.drawable.imgblanco);

                                        //Un quinto handler que espera 0.5 sg y agrega el fondo
                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                //agregar fondo
                                                imganverso.setBackgroundResource(R.drawable.imgfinjuego);
                                                //Un sexto handler que espera 0.5 sg y quita el fondo
                                                new Handler().postDelayed(new Runnable() {
                                                    public void run() {
                                                        //quitar fondo
                                                        imganverso.setBackgroundResource(R.drawable.imgblanco);

                                                        //Un séptimo handler que espera 0.5 sg y agrega el fondo
                                                        new Handler().postDelayed(new Runnable() {
                                                            public void run() {
                                                                //agregar fondo
                                                                imganverso.setBackgroundResource(R.drawable.imgfinjuego);
                                                                //Un octavo handler que espera 0.5 sg y quita el fondo
                                                                new Handler().postDelayed(new Runnable() {
                                                                    public void run() {
                                                                        //quitar fondo
                                                                        imganverso.setBackgroundResource(R.drawable.imgblanco);

                                                                        //Un noveno handler que espera 0.5 sg y agrega el fondo
                                                                        new Handler().postDelayed(new Runnable() {
                                                                            public void run() {
                                                                                //agregar fondo
                                                                                imganverso.setBackgroundResource(R.drawable.imgfinjuego);
                                                                                //Un décimo handler que espera 0.5 sg y quita el fondo
                                                                                new Handler().postDelayed(new Runnable() {
                                                                                    public void run() {
                                                                                        //quitar fondo
                                                                                        imganverso.setBackgroundResource(R.drawable.imgblanco);

                                                                                        //Un undécimo handler que espera 0.5 sg y agrega el fondo
                                                                                        new Handler().postDelayed(new Runnable() {
                                                                                            public void run() {
                                                                                                //agregar fondo
                                                                                                imganverso.setBackgroundResource(R.drawable.imgfinjuego);
                                                                                                //Un handler que espera 1 sg y agrega el fondo final
                                                                                                new Handler().postDelayed(new Runnable() {
                                                                                                    // Reached 6.5 s after the start: eleven 500 ms steps
                                                                                                    // plus this 1000 ms wait.
                                                                                                    public void run() {
                                                                                                        //agregar fondo
                                                                                                        imganverso.setBackgroundResource(R.drawable.imgfinjuego1);
                                                                                                        //Un handler que espera 1 sg y agrega botones para volver a jugar
                                                                                                        new Handler().postDelayed(new Runnable() {
                                                                                                            // Last step, at 7.5 s; only from now can the buttons
                                                                                                            // trigger volverajugar or menuprincipal.
                                                                                                            public void run() {
                                                                                                                //visibilidad del botón cargar juego y menu inicio

                                                                                                                btnijugar.setVisibility(View.VISIBLE);
                                                                                                                bmenup.setVisibility(View.VISIBLE);
                                                                                                            }
                                                                                                        }, 1000);

                                                                                                    }
                                                                                                }, 1000);

                                                                                            }
                                                                                        }, 500);

                                                                                    }
                                                                                }, 500);

                                                                            }

                                                                        }, 500);

                                                                    }
                                                                }, 500);

                                                            }
                                                        }, 500);

                                                    }
                                                }, 500);

                                            }
                                        }, 500);

                                    }

                                }, 500);

                            }

                        }, 500);
                    }

                }, 500);
            }
        }, 500);
    }//fin del método

    /**
     * The reset is written and the database closed before asignapagina starts the next question
     * page and finishes this one.
     */
    public void volverajugar(View v){
        actualizaregistro();
        asignapagina();
    }

    //método botón para volver al menú principal
    public void menuprincipal(View v) {

        startActivity(new Intent(this,MainMenuPrincipalActivity.class)); //se abre la actividad del menu principal
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out); //animación de transición
        finish(); //cierre de la actividad actual

    }

    //método para reiniciar el verificador de la tabla juego
    public void actualizaregistro(){
        // Opens the database file named "juego" at version 1. If the file does not exist yet,
        // onCreate first creates both the juego and novena tables in it.
        AdminSQLiteOpenHelper admin = new AdminSQLiteOpenHelper(this,"juego",null,1);
        SQLiteDatabase bd = admin.getWritableDatabase();
        // No WHERE clause, so every row gets verificador 0. On an empty table nothing changes and
        // no error is raised.
        bd.execSQL("update juego set verificador = 0");
        // Closed right after the single write; each call opens its own helper.
        bd.close();

    }

    //método que devuelve un número aleatorio entre 1 y 10
    public int numeroaleatorio(){
        // Math.random() is in [0, 1); times 10 plus 1 gives [1, 11), and the cast truncates to
        // 1..10. Example: 0.05 gives 1.5, so 1; 0.999 gives 10.99, so 10. Each value covers a
        // tenth of the range.
        return (int) (Math.random()*10+1);
    }

    //método que abre una página de preguntas elegida al azar
    public void asignapagina(){
        num = numeroaleatorio();

        // num is always 1 to 10, so exactly one branch runs, opening that question page and
        // finishing this screen. If numeroaleatorio returned a value outside 1 to 10, no branch
        // would match and this screen would stay open.
        if(num==1){
            startActivity(new Intent(this, MainP1Activity.class)); //se abre la página 1
            // Called right after startActivity so the fade applies to this switch.
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out); //animación de transición
            // finish() removes this end screen, so Back from the question page does not return to
            // it.
            finish(); //cierre de la actividad actual
        }
        if(num==2){
            startActivity(new Intent(this, MainP2Activity.class)); //se abre la página 2
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out); //animación de transición
            finish(); //cierre de la actividad actual
        }
        if(num==3){
            startActivity(new Intent(this, MainP3Activity.class)); //se abre la página 3
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out); //animación de transición
            finish(); //cierre de la actividad actual
        }
        if(num==4){
            startActivity(new Intent(this, MainP4Activity.class)); //se abre la página 4
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out); //animación de transición
            finish(); //cierre de la actividad actual
        }
        if(num==5){
            startActivity(new Intent(this, MainP5Activity.class)); //se abre la página 5
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out); //animación de transición
            finish(); //cierre de la actividad actual
        }
        if(num==6){
            startActivity(new Intent(this, MainP6Activity.class)); //se abre la página 6
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out); //animación de transición
            finish(); //cierre de la actividad actual
        }
        if(num==7){
            startActivity(new Intent(this, MainP7Activity.class)); //se abre la página 7
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out); //animación de transición
            finish(); //cierre de la actividad actual
        }
        if(num==8){
            startActivity(new Intent(this, MainP8Activity.class)); //se abre la página 8
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out); //animación de transición
            finish(); //cierre de la actividad actual
        }
        if(num==9){
            startActivity(new Intent(this, MainP9Activity.class)); //se abre la página 9
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out); //animación de transición
            finish(); //cierre de la actividad actual
        }
        if(num==10){
            startActivity(new Intent(this, MainP10Activity.class)); //se abre la página 10
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out); //animación de transición
            finish(); //cierre de la actividad actual
        }

    }
}
