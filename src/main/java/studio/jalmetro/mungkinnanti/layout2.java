/*
 * Plays one of ten bundled songs picked from a list, with a single image button that toggles pause
 * and resume. The list is filled from a string array resource. Tapping an item writes its label
 * into textplay, releases the current player, and builds a new one from the raw resource whose
 * label matches, then starts it and shows the stop icon. The button acts on whatever player mp
 * holds at click time, and treats an empty textplay as meaning no song has been picked yet. The
 * player held in mp is released when the activity is destroyed.
 */
package studio.jalmetro.mungkinnanti;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppSDK;

public class layout2 extends AppCompatActivity{

    //Deklarasi Variable

    private Handler handler = new Handler();
    /**
     * Begins as a player with no data source and is replaced by a new instance on each list pick;
     * both listeners read the field when they run, so they act on the current instance.
     */
    MediaPlayer mp;
    ImageButton imo;
    TextView textplay;
    ArrayAdapter<CharSequence> adapter;
    ListView lilis;

    //onCreate () sebagaimana pada activity yang lain
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        setContentView(R.layout.layoutkedua);

                //Membuat player mp3
                mp = new MediaPlayer();

                //Mensetting agar image button menjalankan music atau memberhentikannya
                imo = findViewById(R.id.imo);
                // This listener is registered before textplay is looked up below. That works
                // because onClick can only run after onCreate returns, by which time textplay is
                // assigned.
                imo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // textplay stays empty until a song is picked; till then mp has no source.
                        if (textplay.length() == 0) {
                            return;
                        }

                        // If the player is not playing, start resumes from the paused position or
                        // begins a freshly created track, and the icon switches to stop. Otherwise
                        // playback pauses and the play icon returns.
                        if (!mp.isPlaying()) {

                            mp.start();

                            //Mengganti gambar pada image button

                            imo.setImageResource(R.drawable.stop);

                        } else {

                            imo.setImageResource(R.drawable.playe);

                            mp.pause();

                        }
                    }

                });

                //Memasukkan file lagu dan mengasih tahu textview harus dimasukkan apa saja

                textplay =  findViewById(R.id.textplay);

                lilis =  findViewById(R.id.lilis);

                lilis.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // The label is taken from the adapter by position; for example, position 0
                        // gives the first entry of R.array.musik. Prefixing an empty string turns
                        // the CharSequence into a String.
                        textplay.setText(""+adapter.getItem(position));

                        TextView textView = (TextView) view;

                        // simple_list_item_1 renders each row as a TextView, so the cast holds and
                        // the row's visible text is what gets matched below.
                        String pilih = String.valueOf(textView.getText());

                        // Releases the current player, playing or paused, before the field is
                        // pointed at a new player.
                        mp.release();

                        //Sebagai pemanggil lagu pada mp3 yang akan di pilih dan di panggil
                        if(pilih.equals("1.Mungkin Nanti versi Jepang")) {
                            // Labels must equal the array entries exactly, number prefix included.
                            // MediaPlayer.create returns an already prepared player, so start can
                            // follow without calling prepare.
                            mp = MediaPlayer.create(getApplicationContext(), R.raw.mungkinnantiversijepang);
                            // play only changes the icon; playback begins on the next line.
                            play();
                            mp.start();
                        }
                            // The checks are separate ifs, not an else chain. Because the labels
                            // differ, at most one branch runs for a given text.
                            if(pilih.equals("2.Mungkin Nanti original")){

                            mp = MediaPlayer.create(getApplicationContext(), R.raw.mungkinnanti);

                            play();

                            mp.start();
                            }

                        if(pilih.equals("3.Andaikan Kau Datang")){

                            mp = MediaPlayer.create(getApplicationContext(), R.raw.andaikankaudatang);

                            play();

                            mp.start();
                        }

                        if(pilih.equals("4.Biar ku Sendiri")){

                            mp = MediaPlayer.create(getApplicationContext(), R.raw.biarkusendiri);

                            play();

                            mp.start();

                        }

                        if(pilih.equals("5.Jalani Mimpi")){

                            mp = MediaPlayer.create(getApplicationContext(), R.raw.jalanimimpi);

                            play();

                            mp.start();

                        }

                        if(pilih.equals("6.Jika Engkau")){

                            mp = MediaPlayer.create(getApplicationContext(), R.raw.jikaengkau);

                            play();

                            mp.start();

                        }

                        if(pilih.equals("7.Separuhku")){

                            mp = MediaPlayer.create(getApplicationContext(), R.raw.separuhaku);

                            play();

                            mp.start();

                        }

                        if(pilih.equals("8.Tak Lagi Sama")){

                            mp = MediaPlayer.create(getApplicationContext(), R.raw.taklagisama);

                            play();

                            mp.start();

                        }

                        if(pilih.equals("9.Ada Apa Denganmu")){

                            mp = MediaPlayer.create(getApplicationContext(), R.raw.adaapadenganmu);

                            play();

                            mp.start();

                        }

                        if(pilih.equals("10.Wanitaku")){

                            mp = MediaPlayer.create(getApplicationContext(), R.raw.wanitaku);

                            play();

                            mp.start();

                        }

                    }

                });

                //Perantara dan array dari list item dari array musik
                adapter = ArrayAdapter.createFromResource(getApplicationContext(), R.array.musik, android.R.layout.simple_list_item_1);

                //Menset adapter pada tampilan listnya
                lilis.setAdapter(adapter);
    }

    //Masukkan image untuk menjalankan musik
    private void play() {

        // Matches the icon the toggle sets when it starts playback, so the button next offers to
        // pause.
        imo.setImageResource(R.drawable.stop);

    }


    @Override
    protected void onDestroy() {

        super.onDestroy();

        // Frees whichever player mp references when the activity is destroyed.
        mp.release();
    }

}
