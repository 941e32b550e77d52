package app.gallery;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalrizo.statussaveforwhatsapp.DetailActivity;
import com.dalrizo.statussaveforwhatsapp.R;

import java.util.ArrayList;

/**
 * Grid adapter over MediaItem. mode is passed on unchanged to DetailActivity: StatusFragment
 * passes 1 and SavedFragment passes 2.
 */
public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<MediaItem> items;
    public int mode;


    // class zum einbinden der einzelnen images in recycler view
    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);

            // Only a tap on the image itself opens DetailActivity, not a tap anywhere on the cell.
            imageView = (ImageView) itemView.findViewById(R.id.imageViewImage);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // wird ausgeführt wenn eine Ansicht für ein Bild geöffnet werden soll
                    Intent intent = new Intent(context, DetailActivity.class);
                    intent.putExtra("itemPosition", getAdapterPosition()); // position in recycler view
                    intent.putExtra("recentOrsaved", mode); // aktueller fragment zur unterscheidung recent / saved
                    context.startActivity(intent);
                }
            });

        }
    }


    // class zur einbindung der einzelnen videos in recycler view
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public VideoViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.imageViewVideo);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // wird ausgeführt wenn eine Ansicht für ein Video geöffnet werden soll
                    Intent intent = new Intent(context, DetailActivity.class);
                    intent.putExtra("itemPosition", getAdapterPosition()); // position in recycler view
                    intent.putExtra("recentOrsaved", mode); // aktueller fragment zur unterscheidung recent / saved
                    context.startActivity(intent);
                }
            });
        }
    }

    //Konstruktor zum übergeben der gefunden status einträge
    public MediaAdapter(Context context, ArrayList<MediaItem> items, int mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;

        // viewType comes from getItemViewType(position). Only 0 and 1 have a layout here; any other
        // value gets no holder.
        switch (viewType) {

            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.fragment_item_image, parent, false);
                return new ImageViewHolder(view);

            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.fragment_item_video, parent, false);
                return new VideoViewHolder(view);

            default:
                break;
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast has to match the holder built in onCreateViewHolder() for the same type value, so
        // getItemViewType() must give the same answer for a position in both places.
        switch (getItemViewType(position)) {

            case 0:
                Glide.with(context).load(items.get(position).uri).into(((ImageViewHolder) holder).imageView);
                break;

            case 1:
                Glide.with(context).load(items.get(position).uri).into(((VideoViewHolder) holder).imageView);
                break;

            default:
                break;
        }
    }

    /**
     * Callers treat getItemCount() == 0 as empty and show noStatusLayout instead of the grid.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Maps MediaItem.type to the view type. Anything other than 0 or 1 becomes -1, which
        // onCreateViewHolder() has no case for.
        switch (items.get(position).type) {

            case 0:
                return 0;

            case 1:
                return 1;

            default:
                return -1;
        }
    }
}
