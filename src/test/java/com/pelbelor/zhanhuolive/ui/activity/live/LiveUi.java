package com.pelbelor.zhanhuolive.ui.activity.live;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.roomutil.basicim.IMMessage;
import com.pelbelor.zhanhuolive.ui.fragment.live.LayerFragment;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNumberPicker;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Test helper for the live screens: the pickers' wheels, list rows, the room's layer. */
public final class LiveUi {
    private LiveUi() {
    }

    /**
     * FileProvider keeps the storage roots it first resolved in a static cache, while each Robolectric test has its own
     * external storage folder: forget them so this test's folder is used.
     */
    public static void forgetFileProviderRoots() {
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /**
     * The app keeps the live rooms' IM listeners in a static list (IMMessage), and a room screen leaves one there when it
     * goes; those of earlier tests' screens would take this test's room messages.
     */
    public static void forgetLiveRoomListeners() {
        ((List<?>) ReflectionHelpers.getStaticField(IMMessage.class, "sIMEventListeners")).clear();
    }

    /** A tap: the click, then the main looper runs (ButterKnife takes the next click only after that). */
    public static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Turns the visible wheels of an option or time picker to these positions, the way a user scrolls them, then confirms. */
    public static void pick(Dialog picker, int... positions) {
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), NumberPicker.class, wheels);
        int i = 0;
        for (NumberPicker wheel : wheels) {
            if (wheel.getVisibility() != View.VISIBLE || i >= positions.length) {
                continue;
            }
            int old = wheel.getValue();
            wheel.setValue(positions[i++]);
            NumberPicker.OnValueChangeListener l = ((ShadowNumberPicker) Shadow.extract(wheel)).getOnValueChangeListener();
            if (l != null) {
                l.onValueChange(wheel, old, wheel.getValue());
            }
        }
        View finish = picker.findViewById(R.id.tv_finish);
        if (finish != null) {
            finish.performClick();
        } else {
            List<Button> buttons = new ArrayList<>();
            collect(picker.getWindow().getDecorView(), Button.class, buttons);
            for (Button b : buttons) {
                if ("确定".contentEquals(b.getText())) {
                    b.performClick();
                }
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The newest dialog of this type that is showing, or null. */
    public static <T extends Dialog> T showing(Class<T> type) {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (type.isInstance(all.get(i)) && all.get(i).isShowing()) {
                return type.cast(all.get(i));
            }
        }
        return null;
    }

    /** A small JPEG at file, as a camera or crop screen leaves it. */
    public static void writeJpeg(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(200, 314, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** The live room's layer (in its MainDialogFragment) once its view is made, or null. */
    public static LayerFragment layer(FragmentActivity room) {
        Fragment main = room.getSupportFragmentManager().findFragmentByTag("MainDialogFragment");
        if (main == null || !main.isAdded()) {
            return null;
        }
        for (Fragment f : main.getChildFragmentManager().getFragments()) {
            if (f instanceof LayerFragment && f.getView() != null) {
                return (LayerFragment) f;
            }
        }
        return null;
    }

    /** The row view at position of a RecyclerView, laid out as on a screen. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1920));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position);
        }
        return holder.itemView;
    }

    static <T> void collect(View v, Class<T> type, List<T> into) {
        if (type.isInstance(v)) {
            into.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), type, into);
            }
        }
    }
}
