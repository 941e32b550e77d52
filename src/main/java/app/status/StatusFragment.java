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
import java.util.Comparator;

/**
 * Shows the status files from the WhatsApp .Statuses folder, newest first, in a three-column grid.
 * The adapter uses mode 1.
 */
public class StatusFragment extends Fragment {
    public RecyclerView recyclerView;
    public MediaAdapter adapter;
    public ArrayList<MediaItem> items;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout noStatusLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // flag einmalig setzen und die activity des hosts benachrichtigen
        setHasOptionsMenu(true);

        View view = inflater.inflate(R.layout.fragment_item_list, container, false);

        swipeRefresh = view.findViewById(R.id.swipeRefreshLayout);

        noStatusLayout = (LinearLayout) view.findViewById(R.id.linearLayoutNoStatus);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        // laden der WhatsApp status
        items = loadStatuses();

        //noinspection ConstantConditions
        adapter = new MediaAdapter(getActivity(), items, 1);

        // anzeigen der recyclerView
        refreshList();

        // zum neu laden der Status einträge
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshList();
            }
        });

        return view;
    }

    // zum aktualisieren der anzeige
    public void refreshList() {

        // The folder is rescanned on every call, so a pull-to-refresh picks up files that were
        // added or removed. During onCreateView() the folder is scanned twice, once there and once
        // here.
        items = loadStatuses();
        //noinspection ConstantConditions
        adapter = new MediaAdapter(getActivity(), items, 1);

        // A missing or empty folder shows noStatusLayout. The adapter is set only when there are
        // items, so a grid that becomes empty keeps its old adapter, hidden.
        if (adapter.getItemCount() == 0) {
            noStatusLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

        } else {
            recyclerView.setVisibility(View.VISIBLE);
            noStatusLayout.setVisibility(View.GONE);
            recyclerView.setAdapter(adapter);
        }

        // This stops the refresh spinner both after a pull and after the first call from
        // onCreateView().
        swipeRefresh.setRefreshing(false);
    }


    public final ArrayList<MediaItem> loadStatuses() {

        ArrayList<MediaItem> items = new ArrayList<>();
        MediaItem item;

        // The path is resolved under the public external storage root.
        File directory = Environment.getExternalStoragePublicDirectory("WhatsApp/Media/.Statuses");

        if (directory.exists()) {
            // sortieren des Arrays -> neueste Statuseinträge an erster Stelle
            File[] files = directory.listFiles();
            // A listing that fails, as without read permission, gives null: no statuses then.
            if (files == null)
                files = new File[0];
            Arrays.sort(files, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {

                    File f1 = (File) o1;
                    File f2 = (File) o2;

                    // Sorts by lastModified, newest first. For example, times 100, 300 and 200
                    // sort as 300, 200, 100; equal times keep their listing order because
                    // Arrays.sort on objects is stable.
                    if (f1.lastModified() < f2.lastModified()) {
                        return 1;
                    } else if (f1.lastModified() > f2.lastModified()) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            });

            for (int i = 0; i < files.length; i++) {

                // Names are matched with contains, so x.jpg.tmp counts as an image. Only the
                // lower- and upper-case spellings match, so a name like a.Mp4 is skipped.
                File file = files[i];

                // verknüpfung der entpsrechenden Statuseinträge mit Uri und Typ des Eintrages
                if (file.getName().contains(".jpg") || file.getName().contains(".JPG"))
                    item = new MediaItem(Uri.fromFile(file), 0);
                else if (file.getName().contains(".mp4") || file.getName().contains(".MP4"))
                    item = new MediaItem(Uri.fromFile(file), 1);
                else
                    continue;

                items.add(item);
            }
        }

        return items;
    }


    // onCreate eines fragments
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
