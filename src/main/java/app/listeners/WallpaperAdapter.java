/*
 * Adapter listing wallpaper choices: each item is a drawable resource id shown in a card, and the
 * row at selectedPosition shows a check overlay. Views are bound by hand in onCreateViewHolder,
 * which fails with a message naming the first missing child view. Each row's click goes to
 * ItemClickListener kind 0, which passes the position to onItemSelected, reveals the activity's
 * preview and redraws the list.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import alarm.util.AlarmUtil;
import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityWallpaper;
import app.ui.binding.ItemWallpaperBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The host screen; ItemClickListener reads its binding to show the preview.
     */
    public final ActivityWallpaper context;
    /**
     * Called with the tapped position on each row click.
     */
    public final Function1<? super Integer, Unit> onItemSelected;
    /**
     * Within this class it is assigned only in the constructor; onBindViewHolder compares it with
     * each position to decide which row shows the check.
     */
    public int selectedPosition;
    /**
     * Each entry is a drawable resource id; the list's size is the item count.
     */
    public ArrayList<Integer> items;

    public WallpaperAdapter(ActivityWallpaper hostContext, int currentIndex, ArrayList<Integer> imageList, Function1<? super Integer, Unit> listener) {
        super();

        Intrinsics.checkNotNullParameter(hostContext, "context");

        this.context = hostContext;
        this.selectedPosition = currentIndex;
        this.items = imageList;
        this.onItemSelected = listener;
    }

    public static final class WallpaperViewHolder extends RecyclerView.ViewHolder {
        public final ItemWallpaperBinding binding;

        public WallpaperViewHolder(ItemWallpaperBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallpaper, parent, false);

        // Holds the id of the view being looked up, so a failure names the missing one.
        int missingViewId = R.id.imgPhoto;
        ImageView imgPhoto = androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, missingViewId);

        if (imgPhoto != null) {
            missingViewId = R.id.imgSelect;
            ImageView imgSelect = androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, missingViewId);

            if (imgSelect != null) {
                // The layout's root must be a CardView, or this cast throws.
                CardView root = (CardView) inflatedView;

                ItemWallpaperBinding binding = new ItemWallpaperBinding(
                        root,
                        imgPhoto,
                        imgSelect
                );

                return new WallpaperViewHolder(binding);
            }
        }

        // Reached when either lookup returns null; missingViewId then holds the id that failed,
        // for example imgSelect when the photo view was found but the check view was not.
        throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(missingViewId)));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        ItemWallpaperBinding binding = ((WallpaperViewHolder) holder).binding;

        ImageView imgSelectView = binding.imgSelect;
        Intrinsics.checkNotNullExpressionValue(imgSelectView, "holder.binding.imgSelect");

        // Hidden first because holders are recycled: a view that showed the check for an earlier
        // row would otherwise keep it.
        AlarmUtil.beGone(imgSelectView);

        // Example: with selectedPosition 2, only the row bound at position 2 shows the check.
        boolean isSelected = this.selectedPosition == position;
        if (isSelected) {
            ImageView imgSelect = binding.imgSelect;
            Intrinsics.checkNotNullExpressionValue(imgSelect, "holder.binding.imgSelect");
            AlarmUtil.beVisible(imgSelect);
        }

        ImageView imgPhoto = binding.imgPhoto;
        Object resId = items.get(position);

        Intrinsics.checkNotNullExpressionValue(resId, "mList[position]");
        // The stored Integer is unboxed and used as a drawable resource id.
        imgPhoto.setImageResource(((Number) resId).intValue());

        // A new listener is made on each bind, so the click always carries the position this view
        // now shows.
        holder.itemView.setOnClickListener(new ItemClickListener(this, position, 0));
    }
}
