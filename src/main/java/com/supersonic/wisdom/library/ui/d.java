/*
 * a(true) adds the overlay once under the activity's content view, and a(false) removes it.
 * Repeated calls with the same value do nothing because e tracks the current overlay. Calls must
 * run on the thread that owns the activity's views.
 */
package com.supersonic.wisdom.library.ui;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.supersonic.wisdom.library.b_2;

/**
 * The blocking loader: a full-screen overlay that takes every touch and shows the GIF at path b.
 */
public class d
{
    public final Activity a;
    public final String b;
    public final int c;
    public FrameLayout e;

    public d(Activity activity, String path, int viewportPercentage)
    {
        a = activity;
        b = path;
        c = viewportPercentage;
    }

    public void a(boolean show)
    {
        ViewGroup content = a.findViewById(android.R.id.content);
        if (show && e == null)
        {
            e = new FrameLayout(a);
            // Clickable, so touches stop at the overlay instead of reaching the views below.
            e.setClickable(true);
            e.setBackgroundColor(0x80000000);
            ImageView image = new ImageView(a);
            image.setImageDrawable(a());
            // The image side is c percent of the screen width, used for both width and height. For
            // example, 1080 px at 50 gives 540 px.
            int width = a.getResources().getDisplayMetrics().widthPixels * c / 100;
            e.addView(image, new FrameLayout.LayoutParams(width, width, Gravity.CENTER));
            content.addView(e, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        else if (!show && e != null)
        {
            content.removeView(e);
            e = null;
        }
    }

    private Drawable a()
    {
        File file = new File(b);
        // A path that names an existing file is read directly. Otherwise the part after assets/ is
        // opened from the app's assets, so a/assets/loader/x.gif opens loader/x.gif.
        try (InputStream gif = file.isFile() ? new FileInputStream(file) : a.getAssets().open(b.substring(b.indexOf("assets/") + 7)))
        {
            return Drawable.createFromStream(gif, b);
        }
        catch (IOException ex)
        {
            Log.e(b_2.a, "loader image not found: " + b, ex);
            // With no image, the overlay still shows and still blocks touches, just without a
            // picture.
            return null;
        }
    }
}
