/*
 * Robolectric tests that inflate the app's row layouts, wrap each in a ViewHolder, and check that
 * its setters fill the expected text views and image. They also check that tap and long press on
 * the item view reach a registered listener with that view and the adapter position. Shared
 * helpers inflate layouts with no parent and join view texts for one-string comparison.
 */
package com.raldazo.assadassociates;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.*;
import android.widget.*;
import com.squareup.picasso.PicassoProvider;
import java.io.*;
import java.util.*;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ViewHolderTest {
    Context ctx = RuntimeEnvironment.getApplication();

    ViewHolder holder(int layout) {
        return new ViewHolder(LayoutInflater.from(ctx).inflate(layout, null));
    }

    String texts(ViewHolder h, int... ids) {
        String s = "";
        // Each text is followed by ";", so three views holding T, D and Desc give "T;D;Desc;".
        for (int id : ids) s += ((TextView) h.itemView.findViewById(id)).getText() + ";";
        return s;
    }

    @Test
    public void setDetailsShowsPost() throws Exception {
        // Registers Picasso's content provider so the image load has an application context.
        Robolectric.setupContentProvider(PicassoProvider.class);
        File png = new File(ctx.getCacheDir(), "a.png");
        try (OutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ViewHolder h = holder(R.layout.row);
        h.setDetails(ctx, "T", "D", "Desc", "file://" + png);
        ImageView image = h.itemView.findViewById(R.id.rImageView);
        // The drawable arrives asynchronously, so this polls up to 99 times, sleeping 50 ms and
        // running main-looper tasks each round, and stops once a drawable appears.
        for (int i = 0; i < 99 && image.getDrawable() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
        assertEquals("T;D;Desc;", texts(h, R.id.rTitleTv, R.id.rDateTv, R.id.rDescriptionTv));
        assertNotNull(image.getDrawable());
    }

    @Test
    public void directoryRows() {
        ViewHolder h = holder(R.layout.row_directory);
        h.setDocsDirectory(ctx, "desc", "2026");
        assertEquals("desc;2026;", texts(h, R.id.tvDocName, R.id.tvDate));
        h.setDetailsDirectory(ctx, "doc", "date");
        assertEquals("doc;date;", texts(h, R.id.tvDocName, R.id.tvDate));
    }

    @Test
    public void tapAndLongPress() {
        ViewHolder h = holder(R.layout.row);
        List<String> calls = new ArrayList<>();
        h.setOnClickListener(new ViewHolder.clickListener() {
            public void onItemClick(View v, int p) { calls.add("tap " + (v == h.itemView) + p); }
            public void onItemLongClick(View v, int p) { calls.add("long " + (v == h.itemView) + p); }
        });
        h.itemView.performClick();
        // performLongClick returns true only when a long-click listener consumed the event.
        assertTrue(h.itemView.performLongClick());
        // The expected position is read from the holder rather than hardcoded, since this holder
        // is not attached to any adapter.
        String at = " true" + h.getAdapterPosition();
        assertEquals("[tap" + at + ", long" + at + "]", calls.toString());
    }
}
