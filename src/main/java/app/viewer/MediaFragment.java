package app.viewer;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.dalrizo.statussaveforwhatsapp.R;

/**
 * One viewer page for a single uri. Type 1 plays in the VideoView, type 0 loads into the
 * ImageView, and other types leave both views as the layout sets them.
 */
public class MediaFragment extends Fragment {

    public Uri uri;
    public int type;
    public View rootView;
    public VideoView videoView;
    public ImageView imageView;

    @Override
    public void onResume() {
        super.onResume();
        // Playback starts here only for type 1 and only while the page is the visible one.
        if (getUserVisibleHint()) {
            if (type == 1)
                videoView.start();
        }
    }

    // onCreate eines fragments
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment that the system re-creates gets uri and type back from its arguments.
        uri = getArguments().getParcelable("uri");
        type = getArguments().getInt("type");
    }

    /** For the system, which re-creates a fragment with its arguments after the activity is re-created. */
    public MediaFragment() {
    }

    /**
     * uri and type are set through this constructor, kept in the arguments, and decide which view
     * onCreateView() shows.
     */
    public MediaFragment(Uri uri, int type) {
        this.uri = uri;
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putParcelable("uri", uri);
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // masken layout welches für einträge mit image und viedeo verwendet wird
        rootView = inflater.inflate(R.layout.item, container, false);
        // Both views come from the same layout; the one not needed for this type is hidden below.
        videoView = (VideoView) rootView.findViewById(R.id.videoView1);
        imageView = (ImageView) rootView.findViewById(R.id.imageView1);

        // es handelt sich um ein video -> videoView anzeigen und image view verstecken
        if (type == 1) {
            imageView.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);

            videoView.setVideoURI(uri);

            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Looping makes the video replay for as long as its page stays open.
                    mp.setLooping(true);
                }
            });


        } else if (type == 0) { // es handelt sich um ein Bild -> imageView anzeigen und videoView verstecken
            videoView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);

            // vorgänge wie das laden und machen von ressourcen werden nicht durchgeführt hier hier das context ungültig ist
            // vorgänge wie das laden und machen von ressourcen werden nicht durchgeführt hier hier das Fragment ungültig ist
            Glide.with(this).load(uri).into(imageView);
        }
        return rootView;
    }


    @Override
    public void onStart() {
        super.onStart();
        if (getUserVisibleHint()) {
            if (type == 1)
                videoView.start();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // rootView is null until onCreateView() has run, so calls that arrive earlier are skipped.
        // This also runs for image pages, where the VideoView is hidden and no URI was set.
        if (rootView != null) {
            if (isVisibleToUser)
                videoView.start(); // wenn sichtelemt sichbar -> video wird gestartet
            else
                videoView.pause(); // wenn sichtbarkeit verschwindet -> video wird wieder stoppen
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
