/*
 * Shows a grid of ten alarm wallpapers and a preview of the alarm screen drawn over the chosen
 * one. onCreate inflates the layout and resolves each required view by ID, one at a time. If a
 * view is missing, it throws a NullPointerException that names the first missing one. Only when
 * all views are present does it build the bindings, set the content view and load a banner ad. The
 * saved "WALLPAPER" index seeds the adapter. The adapter's selection callback stores the new index
 * and redraws the preview's date, time and background. A back press closes an open preview before
 * it leaves the screen.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.activity;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.listeners.ActionClickListener2;
import app.listeners.ActionClickListener3;
import app.listeners.ActionClickListener4;
import app.listeners.ClickActionHandler;
import app.listeners.SwitchClickListener;
import app.listeners.WallpaperAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.ui.binding.ActivityWallpaperBinding;
import app.ui.binding.PreviewBinding;

import alarm.util.AlarmUtil;
import alarm.util.PrefsHelper;

import plugin.adsdk.service.AdConfig;

/**
 * Extends BaseLanguage, so this screen's contexts and AppCompat delegate pass through the locale
 * delegate.
 */
public final class ActivityWallpaper extends BaseLanguage {
    /**
     * Index 0 is the first entry, n1, both in the wallpaper list and in the preview switch.
     */
    public static final int DEFAULT_WALLPAPER_INDEX = 0;
    /**
     * Created once in onCreate with an empty list; its items are filled right after it is attached
     * to the grid.
     */
    public WallpaperAdapter adapter;
    /**
     * Null until every required view has been found; read through getBinding, which throws while
     * it is still null.
     */
    public ActivityWallpaperBinding binding;
    /**
     * Index from 0 to 9 into the wallpaper list, seeded from preferences and replaced by each
     * selection callback.
     */
    public int selectedWallpaper;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent, so root is the layout's own top view; it is cast to
        // RelativeLayout when the binding is built.
        View root = getLayoutInflater().inflate(R.layout.activity_wallpaper, null, false);
        // missingId always holds the ID of the top-level view being looked up. When a lookup
        // returns null, the exception at the end names that ID.
        int missingId = R.id.banner_ad_container;
        // Lookups run in a fixed order and stop at the first null, so only the first missing view
        // is ever reported.
        View bannerAdContainer = ViewBindings.findChildViewById(root, R.id.banner_ad_container);
        if (bannerAdContainer != null) {
            missingId = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(root, R.id.imgBack);
            if (imgBack != null) {
                missingId = R.id.preview;
                View preview = ViewBindings.findChildViewById(root, R.id.preview);
                if (preview != null) {
                    // missingPreviewId plays the same role for children of the preview view. Those
                    // IDs are looked up and later resolved through the preview view, not the root.
                    int missingPreviewId = R.id.imgBg;
                    // Children of the preview are searched inside the preview view, not the root,
                    // so a view with the same ID elsewhere in the layout would not satisfy them.
                    ImageView imgBg = ViewBindings.findChildViewById(preview, R.id.imgBg);
                    if (imgBg != null) {
                        missingPreviewId = R.id.imgClose;
                        ImageView imgClose = ViewBindings.findChildViewById(preview, R.id.imgClose);
                        if (imgClose != null) {
                            missingPreviewId = R.id.imgDismas;
                            LinearLayout imgDismas = ViewBindings.findChildViewById(preview, R.id.imgDismas);
                            if (imgDismas != null) {
                                missingPreviewId = R.id.imgSnooze;
                                LinearLayout imgSnooze = ViewBindings.findChildViewById(preview, R.id.imgSnooze);
                                if (imgSnooze != null) {
                                    missingPreviewId = R.id.txtAm;
                                    TextView txtAm = ViewBindings.findChildViewById(preview, R.id.txtAm);
                                    if (txtAm != null) {
                                        missingPreviewId = R.id.txtApply;
                                        TextView txtApply = ViewBindings.findChildViewById(preview, R.id.txtApply);
                                        if (txtApply != null) {
                                            missingPreviewId = R.id.txtDate;
                                            TextView txtDate = ViewBindings.findChildViewById(preview, R.id.txtDate);
                                            if (txtDate != null) {
                                                missingPreviewId = R.id.txtDismiss;
                                                TextView txtDismiss = ViewBindings.findChildViewById(preview, R.id.txtDismiss);
                                                if (txtDismiss != null) {
                                                    missingPreviewId = R.id.txtSnooz;
                                                    TextView txtSnooz = ViewBindings.findChildViewById(preview, R.id.txtSnooz);
                                                    if (txtSnooz != null) {
                                                        missingPreviewId = R.id.txtTime;
                                                        TextView txtTime = ViewBindings.findChildViewById(preview, R.id.txtTime);
                                                        if (txtTime != null) {
                                                            missingPreviewId = R.id.txtTitle;
                                                            TextView txtTitle = ViewBindings.findChildViewById(preview, R.id.txtTitle);
                                                            if (txtTitle != null) {
                                                                // The preview view must be a RelativeLayout; the
                                                                // cast throws ClassCastException otherwise.
                                                                PreviewBinding previewBinding = new PreviewBinding((RelativeLayout) preview, imgBg, imgClose, imgDismas, imgSnooze, txtAm, txtApply, txtDate, txtDismiss, txtSnooz, txtTime, txtTitle);
                                                                // The remaining top-level views are checked only
                                                                // after the whole preview is bound. A null here sets
                                                                // missingId in the matching else branch below and
                                                                // throws.
                                                                RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recyecleView);
                                                                if (recyclerView != null) {
                                                                    RelativeLayout relPreview = ViewBindings.findChildViewById(root, R.id.relPreview);
                                                                    if (relPreview != null) {
                                                                        LinearLayout relTop = ViewBindings.findChildViewById(root, R.id.relTop);
                                                                        if (relTop != null) {
                                                                            TextView txtZone = ViewBindings.findChildViewById(root, R.id.txtZone);
                                                                            if (txtZone != null) {
                                                                                // The binding is assigned only now, after every
                                                                                // lookup above succeeded, so getBinding cannot throw
                                                                                // from this point on.
                                                                                this.binding = new ActivityWallpaperBinding((RelativeLayout) root, bannerAdContainer, imgBack, previewBinding, recyclerView, relPreview);
                                                                                setContentView(getBinding().root);
                                                                                // findViewById searches the content view, so this
                                                                                // call has to follow setContentView; before it, the
                                                                                // container would not be found.
                                                                                bannerAdWithId((ViewGroup) findViewById(R.id.banner_ad_container), AdConfig.config.adMob.bannerAdCommon);
                                                                                // Selecting these TextViews is what lets a marquee
                                                                                // ellipsize scroll them, if the layout declares one.
                                                                                getBinding().preview.txtTitle.setSelected(true);
                                                                                getBinding().preview.txtSnooze.setSelected(true);
                                                                                // Falls back to 0, the first wallpaper, when no
                                                                                // index has been saved yet.
                                                                                this.selectedWallpaper = PrefsHelper.getIntPref(this, "WALLPAPER", 0);

                                                                                // Refreshes the preview clock and background when a wallpaper is picked
                                                                                final class WallpaperSelectedCallback extends Lambda implements Function1 {
                                                                                    @Override
                                                                                    public final Object invoke(Object o) {
                                                                                        // The position arrives boxed as an Object; casting
                                                                                        // to Number and calling intValue accepts any numeric
                                                                                        // box.
                                                                                        int position = ((Number) o).intValue();
                                                                                        ActivityWallpaper wallpaper = ActivityWallpaper.this;
                                                                                        // Uses the default locale and keeps a trailing space
                                                                                        // after the year. It is refreshed on every
                                                                                        // selection, so the preview shows the date of the
                                                                                        // latest pick.
                                                                                        wallpaper.getBinding().preview.txtDate.setText(new SimpleDateFormat("EEEE, dd MMM yyyy ").format(new Date()).toString());
                                                                                        // Stored before the switch because the switch reads
                                                                                        // the field, not the parameter.
                                                                                        wallpaper.selectedWallpaper = position;
                                                                                        // One Calendar instant feeds both the time and the
                                                                                        // marker, so they cannot disagree across a minute or
                                                                                        // noon boundary.
                                                                                        Calendar calendar = Calendar.getInstance();
                                                                                        // hh is the 12-hour clock and the marker goes
                                                                                        // separately into txtAm. At 14:05 this gives
                                                                                        // "02:05", with "PM" in an English locale.
                                                                                        String time = new SimpleDateFormat("hh:mm").format(new Date(calendar.getTimeInMillis())).toString();
                                                                                        String amPm = new SimpleDateFormat("a").format(new Date(calendar.getTimeInMillis())).toString();
                                                                                        wallpaper.getBinding().preview.txtTime.setText(time);
                                                                                        wallpaper.getBinding().preview.txtAm.setText(amPm);
                                                                                        // Position i maps to drawable n(i+1), matching the
                                                                                        // order of the list built below. Any other index is
                                                                                        // still saved to selectedWallpaper but leaves the
                                                                                        // background as it was.
                                                                                        switch (wallpaper.selectedWallpaper) {
                                                                                            case 0:
                                                                                                wallpaper.getBinding().preview.imgBg.setImageResource(R.drawable.n1);
                                                                                                break;
                                                                                            case 1:
                                                                                                wallpaper.getBinding().preview.imgBg.setImageResource(R.drawable.n2);
                                                                                                break;
                                                                                            case 2:
                                                                                                wallpaper.getBinding().preview.imgBg.setImageResource(R.drawable.n3);
                                                                                                break;
                                                                                            case 3:
                                                                                                wallpaper.getBinding().preview.imgBg.setImageResource(R.drawable.n4);
                                                                                                break;
                                                                                            case 4:
                                                                                                wallpaper.getBinding().preview.imgBg.setImageResource(R.drawable.n5);
                                                                                                break;
                                                                                            case 5:
                                                                                                wallpaper.getBinding().preview.imgBg.setImageResource(R.drawable.n6);
                                                                                                break;
                                                                                            case 6:
                                                                                                wallpaper.getBinding().preview.imgBg.setImageResource(R.drawable.n7);
                                                                                                break;
                                                                                            case 7:
                                                                                                wallpaper.getBinding().preview.imgBg.setImageResource(R.drawable.n8);
                                                                                                break;
                                                                                            case 8:
                                                                                                wallpaper.getBinding().preview.imgBg.setImageResource(R.drawable.n9);
                                                                                                break;
                                                                                            case 9:
                                                                                                wallpaper.getBinding().preview.imgBg.setImageResource(R.drawable.n10);
                                                                                                break;
                                                                                            default:
                                                                                                break;
                                                                                        }
                                                                                        // Function1 must return an object; Unit.INSTANCE is
                                                                                        // Kotlin's no-result value.
                                                                                        return Unit.INSTANCE;
                                                                                    }

                                                                                    public WallpaperSelectedCallback() {
                                                                                        // Arity 1 tells the Kotlin Lambda base class that
                                                                                        // invoke takes one argument.
                                                                                        super(1);
                                                                                    }
                                                                                }

                                                                                // The saved index is passed in; the list starts
                                                                                // empty and is swapped for the real one below.
                                                                                this.adapter = new WallpaperAdapter(this, selectedWallpaper, new ArrayList(), new WallpaperSelectedCallback());
                                                                                ActivityWallpaperBinding binding = getBinding();
                                                                                // Three columns, so the ten wallpapers fill rows of
                                                                                // 3, 3, 3 and 1.
                                                                                binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                                                                                WallpaperAdapter wallpaperAdapter = adapter;
                                                                                if (wallpaperAdapter != null) {
                                                                                    // The adapter is attached while still empty; the
                                                                                    // real items arrive a few lines later.
                                                                                    binding.recyclerView.setAdapter(wallpaperAdapter);
                                                                                    ArrayList wallpapers = new ArrayList();
                                                                                    // This order must match the switch in the callback,
                                                                                    // which maps position 0 to n1 through position 9 to
                                                                                    // n10. Reordering or inserting here would make the
                                                                                    // preview show a different wallpaper from the one
                                                                                    // picked.
                                                                                    wallpapers.add(R.drawable.n1);
                                                                                    wallpapers.add(R.drawable.n2);
                                                                                    wallpapers.add(R.drawable.n3);
                                                                                    wallpapers.add(R.drawable.n4);
                                                                                    wallpapers.add(R.drawable.n5);
                                                                                    wallpapers.add(R.drawable.n6);
                                                                                    wallpapers.add(R.drawable.n7);
                                                                                    wallpapers.add(R.drawable.n8);
                                                                                    wallpapers.add(R.drawable.n9);
                                                                                    wallpapers.add(R.drawable.n10);
                                                                                    WallpaperAdapter wallpaperAdapter2 = adapter;
                                                                                    if (wallpaperAdapter2 != null) {
                                                                                        // items is replaced directly, so
                                                                                        // notifyDataSetChanged is needed for the grid to
                                                                                        // redraw with the new list.
                                                                                        wallpaperAdapter2.items = wallpapers;
                                                                                        wallpaperAdapter2.notifyDataSetChanged();
                                                                                        // Each listener gets this activity and an integer
                                                                                        // code; ActionClickListener3 takes the two in the
                                                                                        // opposite order. What each click does lives in
                                                                                        // those listener classes.
                                                                                        binding.imgBack.setOnClickListener(new ActionClickListener2(5, this));
                                                                                        binding.preview.imgDismas.setOnClickListener(new SwitchClickListener(3, this));
                                                                                        binding.preview.imgClose.setOnClickListener(new ClickActionHandler(4, this));
                                                                                        binding.preview.imgSnooze.setOnClickListener(new ActionClickListener3(this, 3));
                                                                                        binding.preview.txtApply.setOnClickListener(new ActionClickListener4(2, this));
                                                                                        // The success path ends here; everything after this
                                                                                        // return in onCreate only builds the exception for a
                                                                                        // missing view.
                                                                                        return;
                                                                                    }
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                                                                    throw null;
                                                                                }
                                                                                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                                                                throw null;
                                                                            }
                                                                            // Reached only when txtZone is null; the else
                                                                            // branches below cover relTop, relPreview and
                                                                            // recyclerView in turn.
                                                                            missingId = R.id.txtZone;
                                                                        } else {
                                                                            missingId = R.id.relTop;
                                                                        }
                                                                    } else {
                                                                        missingId = R.id.relPreview;
                                                                    }
                                                                } else {
                                                                    missingId = R.id.recyecleView;
                                                                }
                                                                // getResourceName gives the full package:id/name
                                                                // form, so the message identifies the view; a
                                                                // missing txtZone yields a name ending in
                                                                // id/txtZone.
                                                                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached when any preview child is missing; missingPreviewId holds the ID
                    // whose lookup failed, resolved through the preview's resources.
                    throw new NullPointerException("Missing required view with ID: ".concat(preview.getResources().getResourceName(missingPreviewId)));
                }
                // Reached only when the preview view itself is missing.
                missingId = R.id.preview;
            }
        }
        // Names the missing top-level view, using the ID last stored in missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Returns the binding or throws UninitializedPropertyAccessException naming "binding". The
     * selection callback and onBackPressed therefore depend on onCreate having finished all its
     * lookups.
     */
    public final ActivityWallpaperBinding getBinding() {
        ActivityWallpaperBinding activityWallpaperBinding = binding;
        if (activityWallpaperBinding != null) {
            return activityWallpaperBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onBackPressed() {
        // While the preview is open, back only collapses it and stays on this screen.
        if (getBinding().relPreview.getVisibility() == View.VISIBLE) {
            RelativeLayout relPreview = getBinding().relPreview;
            Intrinsics.checkNotNullExpressionValue(relPreview, "binding.relPreview");
            // The preview container is passed to AlarmUtil.beGone, and the method returns without
            // calling super, so the activity stays open.
            AlarmUtil.beGone(relPreview);
            return;
        }
        // With no preview showing, the default back handling runs.
        super.onBackPressed();
    }
}
