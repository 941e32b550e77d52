/*
 * Lists saved images and videos from the public WhatsAppStatusSave folder in a three-column grid.
 * loadSavedItems() rescans the folder, sorts it newest first, wraps each .jpg or .mp4 file in a
 * MediaItem and builds a new MediaAdapter in mode 2, then shows either the grid or the empty
 * layout. It runs from onCreateView(), onResume() and each pull-to-refresh, and needs the views
 * found in onCreateView() first.
 */
package app.status;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.gallery.MediaAdapter;
import app.gallery.MediaItem;

import com.dalrizo.statussaveforwhatsapp.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class SavedFragment extends Fragment {
    public RecyclerView recyclerView;
    public MediaAdapter adapter;
    /**
     * Replaced by a new list on every load, never cleared in place.
     */
    public ArrayList<MediaItem> items;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout noStatusLayout;

    /**
     * Reloads on each resume, so files added while the fragment was paused appear.
     */
    @Override
    public void onResume() {
        // onResume() reloads the list as well, in addition to onCreateView() and pull-to-refresh.
        super.onResume();
        loadSavedItems();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_item_list, container, false);

        swipeRefresh = view.findViewById(R.id.swipeRefreshLayout);
        noStatusLayout = (LinearLayout) view.findViewById(R.id.linearLayoutNoStatus);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        loadSavedItems();

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadSavedItems();
            }
        });

        return view;
    }


    public void loadSavedItems() {

        // Starting empty means a missing folder or failed listing ends in the empty layout below.
        items = new ArrayList<>();

        MediaItem item;

        // pfad in welchem gespeicherte Elemente abgelegt werden
        File directory = Environment.getExternalStoragePublicDirectory("WhatsAppStatusSave");

        if (directory.exists()) {
            // erstellen eines Arrays der vorhandenen Einträge und sortieren
            File[] files = directory.listFiles();
            // A listing that fails, as without read permission, gives null: nothing saved then.
            if (files == null)
                files = new File[0];
            // Newest first, so grid position 0 is the latest file; MediaAdapter sends the tapped
            // position with mode 2 to DetailActivity.
            Arrays.sort(files, new NewestFirstComparator(this));

            for (int i = 0; i < files.length; i++) {

                // contains() matches anywhere in the name, so photo.jpg.bak counts as an image;
                // names with neither extension are skipped.
                File file = files[i];

                // verknüpfen der Dateinamen mit Uri und Typ des Eintrages
                if (file.getName().contains(".jpg") || file.getName().contains(".JPG"))
                    item = new MediaItem(Uri.fromFile(file), 0);
                else if (file.getName().contains(".mp4") || file.getName().contains(".MP4"))
                    item = new MediaItem(Uri.fromFile(file), 1);
                else
                    continue;

                items.add(item);
            }
        }

        // A new adapter is built each time over the new list; 2 marks the saved tab, where
        // StatusFragment uses 1.
        adapter = new MediaAdapter(getActivity(), items, 2);

        // With no items the grid is hidden and no adapter is set, so the previous adapter stays
        // attached but out of view.
        if (adapter.getItemCount() == 0) {
            noStatusLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            noStatusLayout.setVisibility(View.GONE);
            recyclerView.setAdapter(adapter);
        }

        // This stops the spinner after a pull as well as after a load from onCreateView() or
        // onResume().
        swipeRefresh.setRefreshing(false);
    }

    // onCreate eines fragments
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
